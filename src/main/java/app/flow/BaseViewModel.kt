/*
 * Base view model that holds a router and flow tag and exposes the streams its screens collect:
 * loading, current error, navigation, messages, toasts, keyboard actions and results.
 * launchInternal runs work in a coroutine that clears the error and raises the loading flag first.
 * It lowers the flag again on both success and failure.
 */
package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import router.parcel.Router

abstract class BaseViewModel(
    val router: Router,
    val tag: FlowTag = FlowTag("App"),
) : ViewModel() {

    open fun onResume() = Unit

    /**
     * Collected by the screen to show or hide its overlay.
     */
    val loadingState = MutableStateFlow(false)

    val currentState = MutableStateFlow<Throwable?>(null)

    val navigationEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val messageEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val toastEvents = MutableSharedFlow<Any?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Unlimited channels never suspend on send. Each item waits until the screen collects it and
     * is received only once.
     */
    val actionChannel: Channel<Unit> = Channel(Channel.UNLIMITED)

    val resultChannel: Channel<Any> = Channel(Channel.UNLIMITED)

    /** Back from the screen; isSystem tells the system's back from the screen's own button. */
    open fun onBackPressed(isSystem: Boolean) {
        router.pop(tag)
    }

    open fun openFlow(keepStack: Boolean) {
        router.startFlow(tag)
    }

    /**
     * Unlike launchInternal, its error and loading flows default to null, so nothing is reset or
     * toggled unless the caller passes them.
     */
    fun launchScoped(
        errorFlow: MutableSharedFlow<*>? = null,
        loadingFlow: SharedFlow<*>? = null,
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchInternal(viewModelScope, errorFlow, loadingFlow, onError, block)

    // Resets the error flow and toggles the loading flow around the block.
    @Suppress("UNCHECKED_CAST")
    fun launchInternal(
        scope: CoroutineScope = viewModelScope,
        errorFlow: Flow<*>? = currentState,
        loadingFlow: Flow<*>? = loadingState,
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(ExceptionHandler(onError, errorFlow)) {
        // Only a MutableStateFlow is toggled; other loading flows are left alone.
        val mutableState = loadingFlow as? MutableStateFlow<Boolean>
        try {
            if (errorFlow is MutableStateFlow<*>) {
                (errorFlow as MutableStateFlow<Any?>).value = null
            }
            mutableState?.emit(true)
            block()
        } catch (e: Throwable) {
            // Lowered before rethrowing, so a failed or cancelled block does not leave loading
            // true.
            mutableState?.emit(false)
            throw e
        }
        mutableState?.emit(false)
    }
}
