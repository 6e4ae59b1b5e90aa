package app.coroutines

import app.flow.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] in the view model's scope with the loading state shown and the last error cleared;
 * a failure ends loading, goes to [handler] and becomes the view model's current error.
 */
fun BaseViewModel.launchWithLoading(
    handler: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInternal(onError = handler, block = block)
