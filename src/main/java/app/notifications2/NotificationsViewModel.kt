/*
 * Holds the notifications screen state: the selected tab index and one StateFlow of counts for
 * each of three tabs, read from the stats source. Each count flow starts collecting eagerly in
 * viewModelScope at construction and starts at 0, so badges show nothing until the source emits.
 * The open event is logged at construction and on every onResume call, and onResume also resets
 * the counts for the tab at selectedTabIndex.
 */
package app.notifications2

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.flow.BaseViewModel
import router.parcel.Router
import app.stats.CountsUpdater
import app.stats.StatsFlowSource
import user.UserKind
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NotificationsViewModel @Inject constructor(
    router: Router,
    getTabValueByTabUseCase: StatsFlowSource,
    val analytics: EventListener,
    val resetNotificationsUseCase: CountsUpdater,
) : BaseViewModel(
    router,
) {
    /**
     * Index into UserKind.entries, starting at the first tab. It must stay inside that range.
     */
    val selectedTabIndex = MutableStateFlow(0)

    /**
     * distinctUntilChanged keeps a repeated equal count from reaching collectors, so a badge is
     * only updated when its count changes.
     */
    val visitorsCount = getTabValueByTabUseCase(UserKind.VISITORS)
            .map { it }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = 0,
            )

    val likedMeCount = getTabValueByTabUseCase(UserKind.LIKED)
            .map { it }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = 0,
            )

    val mutualCount = getTabValueByTabUseCase(UserKind.MUTUAL_LOVE)
            .map { it }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = 0,
            )

    init {
        analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_SCREEN_OPENED, null)
    }

    override fun onResume(): Unit {
        analytics.logEventWithParams(AnalyticsEvents.NOTIFICATIONS_SCREEN_OPENED, null)

        launchScoped {
            // Throws IndexOutOfBoundsException if the tab listener has stored a position past the
            // last UserKind entry.
            resetNotificationsUseCase(UserKind.entries[selectedTabIndex.value])
        }
    }
}
