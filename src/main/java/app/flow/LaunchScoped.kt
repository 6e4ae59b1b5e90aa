package app.flow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Runs block in the view model's scope with context added (a dispatcher, a coroutine name); like
 * launchScoped, the error and loading state are left alone. It is cancelled with the view model.
 */
fun BaseViewModel.launchScoped(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInternal(CoroutineScope(viewModelScope.coroutineContext + context), null, null, null, block)

/**
 * Runs block outside the view model's scope, so closing the screen does not cancel it (a request
 * that was sent still has its answer applied). Loading is not shown; a failure becomes the view
 * model's current error.
 */
fun BaseViewModel.launchUnscoped(
    block: suspend CoroutineScope.() -> Unit,
): Job = launchInternal(CoroutineScope(Dispatchers.Main.immediate), currentState, null, null, block)
