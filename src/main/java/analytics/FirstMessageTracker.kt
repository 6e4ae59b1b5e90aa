/*
 * Records message-sent milestones for a given total. Each milestone event is logged at most once,
 * guarded by boolean flags in session store preferences, and then the messages-sent user property
 * and stored count are set.
 */
package analytics

import androidx.core.content.edit
import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class FirstMessageTracker(
    private val messageCount: Int,
    private val tracker: ProfileSettingsViewModel
) {

    fun track() {
        val prefs = tracker.sessionStore.preferences
        // The first-message event needs a count of 1 or more. The synchronous commit writes the
        // flag before track returns, so a later call skips it.
        if (messageCount >= 1 && !prefs.getBoolean("first_message_sent", false)) {
            tracker.preferences.logEventWithParams(AnalyticsEvents.FIRST_MESSAGE_SENT, null)
            prefs.edit(commit = true) { putBoolean("first_message_sent", true) }
        }
        if (messageCount >= 2 && !prefs.getBoolean("two_messages_sent", false)) {
            tracker.preferences.logEventWithParams(AnalyticsEvents.TWO_MESSAGES_SENT, null)
            tracker.sessionStore.markTwoMessagesSent()
        }
        tracker.preferences.setUserProperty(AnalyticsEvents.MESSAGES_SENT, messageCount.toString())
        CollectionUtils.putInt(prefs, "messages_sent", messageCount)
    }
}
