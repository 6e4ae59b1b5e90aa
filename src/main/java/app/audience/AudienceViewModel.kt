/*
 * Holds the audience screen's state: the tracker, a text state seeded from its campaign, and a one
 * shot event flow that the fragment collects.
 */
package app.audience

import app.events.EventListener
import app.flow.AnalyticsViewModel
import install.InstallInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

class AudienceViewModel(
    router: Router,
    analytics: EventListener,
    val tracker: InstallInfo,
) : AnalyticsViewModel(router, analytics) {
    /**
     * Null when the tracker has no campaign; the value is read once, at construction.
     */
    val textState = MutableStateFlow<String?>(tracker.campaign?.audience)

    /**
     * With no replay, an event emitted while nobody collects is kept only in the single buffer
     * slot, and newer events replace it.
     */
    val events = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
