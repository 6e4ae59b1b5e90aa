/*
 * After a short delay and once components are ready, switches the backend to dev when the Play
 * referrer's query has devtracking=true. When new device or referrer data exists, it resets
 * installSentTime and saves state. It then starts the install and whoAmI jobs and initialises
 * Tenjin.
 */
package app.tracker2

import kotlinx.coroutines.delay
import tracker.AliveEvent
import tracker.TrackerLog
import app.tracker.BackendType
import app.util.parseQueryParams
import tracker.AnalyticsTracker

class InitTrackingContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        delay(100)
        tracker.awaitComponents()

        // Check devtracking flag from Google Play referrer
        val gpData = tracker.googlePlayCollector.googlePlayState.value
        gpData?.referrer?.let { ref ->
            val params = ref.parseQueryParams()
            // Only the exact string "true" matches; values such as "TRUE" or "1" leave the backend
            // unchanged.
            if (params["devtracking"] == "true") {
                tracker.config.backendType = BackendType.dev
                TrackerLog.logInfo("Set backend type to dev (devtracking=true in referrer)")
            }
        }

        val needToSend = tracker.deviceDataCollector.hasNewData || tracker.googlePlayCollector.googlePlayStored
        if (needToSend) {
            AnalyticsTracker.track(tracker.analyticRepo, AliveEvent.COMPONENTS_NEW_DATA_AVAILABLE)
            tracker.installSentTime = -1
            tracker.saveState()
        }
        tracker.startInstallJob(false)
        tracker.startWhoAmIJob()
        tracker.initTenjin()
        val now = System.currentTimeMillis()
        // Inside the deadline this only tracks an event; nothing here initialises the SDK.
        if (now <= tracker.state.amplitudeDeadlineTime) {
            AnalyticsTracker.track(tracker.analyticRepo, AliveEvent.TRACKER_AMPLITUDE_SDK_INIT_ALLOWED)
        }
    }
}
