package app.profile.preview

import app.flow.AnalyticsViewModel
import app.events.EventListener
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import router.parcel.Router
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ProfilePreviewViewModel(
    router: Router,
    analytics: EventListener,
    data: ProfileData,
    val scopeTag: FlowTag,
) : AnalyticsViewModel(router, analytics) {

    // one-slot buffer so tryEmit never suspends and only the latest click is kept
    val searchClicks = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val profileState = MutableStateFlow(data)

    /**
     * tryEmit succeeds even with no collector, because the overflow drops the oldest value. Back
     * leaves the scope flow's top screen, as the screens' back does.
     */
    fun backClick() {
        searchClicks.tryEmit(Unit)
        router.startFlow(scopeTag)
    }
}
