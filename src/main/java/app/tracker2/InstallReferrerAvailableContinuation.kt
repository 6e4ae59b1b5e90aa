/*
 * Loads or fetches the Play referrer, then tracks an availability event only when the resulting
 * state holds a non-null referrer.
 */
package app.tracker2

import tracker.AliveEvent
import tracker.AnalyticsTracker

class InstallReferrerAvailableContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        tracker.googlePlayCollector.fetchAndStoreGooglePlayData()

        if (tracker.googlePlayCollector.googlePlayState.value?.referrer != null) {
            AnalyticsTracker.track(tracker.analyticRepo, AliveEvent.TRACKER_INSTALL_REFERER_AVAILABLE)
        }
    }
}
