package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs block in the view model's scope with its state: the last error is cleared first, loading
 * shows while it runs, and a failure goes to the error state (and to onError when given) instead of
 * crashing the app.
 */
fun BaseViewModel.launchSafely(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInternal(onError = onError, block = block)
