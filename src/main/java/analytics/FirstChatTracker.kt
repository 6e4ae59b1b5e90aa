/*
 * Logs the first-chat-opened event only once, using the stored "first_chat_opened" flag to skip
 * every later call.
 */
package analytics

import app.analytics.AnalyticsEvents

class FirstChatTracker(
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val sent = context.sessionStore.preferences
            .getBoolean("first_chat_opened", false)
        if (!sent) {
            context.preferences.logEventWithParams(AnalyticsEvents.FIRST_CHAT_OPENED, null)

            // commit() writes synchronously, so the flag is saved before track returns.
            with (context.sessionStore.preferences.edit()) {
                putBoolean("first_chat_opened", true)
                commit()
            }
        }
    }
}
