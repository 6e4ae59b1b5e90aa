/*
 * View model whose openFlow skips the router and emits a Unit on eventChannel for the screen to
 * handle; with no collector, the event is dropped.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router

abstract class EventViewModel(router: Router): BaseViewModel(router) {
    val eventChannel: MutableSharedFlow<Unit> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    final override fun openFlow(keepStack: Boolean) {
        eventChannel.tryEmit(Unit)
    }
}
