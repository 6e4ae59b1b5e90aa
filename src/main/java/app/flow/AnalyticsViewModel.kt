/*
 * Extends the base view model with an analytics event listener and a one-shot effect stream for
 * the screen.
 */
package app.flow

import app.events.EventListener
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router

abstract class AnalyticsViewModel(
    router: Router,
    val analytics: EventListener,
    flowTag: FlowTag = FlowTag("App")
) : BaseViewModel(router, flowTag) {

    /**
     * With no replay, effects sent while nobody collects are lost. With a slow collector only the
     * newest pending one is kept, so tryEmit does not fail.
     */
    val effectChannel: MutableSharedFlow<Any> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
