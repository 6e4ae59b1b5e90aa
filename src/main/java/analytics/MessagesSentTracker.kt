/*
 * Counts one more sent message: it reads the stored total, adds one, logs the two-message event
 * once, and writes the new total back.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class MessagesSentTracker(private val tracker: ProfileSettingsViewModel) {

    fun track() {
        // A missing key reads as 0, so the first call yields 1.
        val messagesSent = tracker.sessionStore.preferences.getInt("messages_sent", 0) + 1
        if (messagesSent >= 2 && !tracker.sessionStore.preferences.getBoolean("two_messages_sent", false)) {
            tracker.preferences.logEventWithParams(AnalyticsEvents.TWO_MESSAGES_SENT, null)
            tracker.sessionStore.markTwoMessagesSent()
        }
        tracker.preferences.setUserProperty(AnalyticsEvents.MESSAGES_SENT, messagesSent.toString())
        CollectionUtils.putInt(tracker.sessionStore.preferences, "messages_sent", messagesSent)
    }
}
