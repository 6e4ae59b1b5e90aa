/*
 * Reports amount as the longest-chat user property and stores it under "longest_chat_sent",
 * replacing any earlier value without comparing against it.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class LongestChatReporter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        context.preferences.setUserProperty(AnalyticsEvents.LONGEST_CHAT, amount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "longest_chat_sent", amount)
    }
}
