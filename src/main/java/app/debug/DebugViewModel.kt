/*
 * Holds the debug screen's GDPR geography flag. It loads the flag from the stored preferences at
 * construction, exposes it as a StateFlow-backed value, and offers gdprGeographyFlow as a signal
 * that the preference was rewritten.
 */
package app.debug

import android.content.Context
import app.flow.AnalyticsViewModel
import app.events.EventListener
import app.prefs.StatsStore
import install.InstallInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import router.parcel.Router

class DebugViewModel(
    router: Router,

    analytics: EventListener,

    val tracker: InstallInfo,

    val context: Context,

    val settingsManager: StatsStore,
) : AnalyticsViewModel(router, analytics) {

    val gdprGeographyState = MutableStateFlow(false)

    /**
     * No replay, plus one buffered slot that drops the oldest value, so emit never suspends and
     * only the latest unread signal is kept.
     */
    val gdprGeographyFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        refreshGdprState(false)
    }

    fun refreshGdprState(withError: Boolean) {
        val prefs = settingsManager.preferences
        // A missing key reads as false, which matches the state flow's initial value.
        val enabled = prefs.getBoolean("gdpr_geography_enabled", false)
        gdprGeographyState.value = enabled
    }
}
