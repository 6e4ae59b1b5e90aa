/*
 * Mirrors the received count into a string user property and into the "messages_received" int in
 * session store preferences.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class MessagesReceivedTracker(
    private val tracker: ProfileSettingsViewModel,
    private val receivedCount: Int
) {

    fun track() {
        tracker.preferences.setUserProperty(AnalyticsEvents.MESSAGES_RECEIVED, receivedCount.toString())
        CollectionUtils.putInt(tracker.sessionStore.preferences, "messages_received", receivedCount)
    }
}
