/*
 * Waits for the install guid, then polls whoAmI only while the stored campaign id is negative.
 */
package app.tracker2

import tracker.TrackerLog

class CampaignLoadContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        tracker.awaitInstallGuid()
        if (tracker.state.campaignId < 0) {
            TrackerLog.logInfo("Trying to get campaign")
            tracker.pollWhoAmI()
        }
    }
}
