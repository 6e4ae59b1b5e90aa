/*
 * Logs the two-messages-sent event once, when count is at least two. It then adds count to the
 * media-sent total, reports the total and saves it under "media_sent".
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class TwoMessagesSentChecker(
    private val count: Int,
    private val context: ProfileSettingsViewModel
) {
    suspend fun track() {
        if (count >= 2) {
            val messages = context.sessionStore.preferences.getBoolean(
                "two_messages_sent", false)
            // Only an unset "two_messages_sent" flag lets the event through; a count of 1 skips
            // this check entirely.
            if (!messages) {
                context.preferences.logEventWithParams(AnalyticsEvents.TWO_MESSAGES_SENT, null)
                context.sessionStore.markTwoMessagesSent()
            }
        }

        // This runs for any count, so a count of 1 still adds 1 to the total.
        val mediaSentCount = context.sessionStore.getMediaSent()!!
        val mediaCount = mediaSentCount + count
        context.preferences.setUserProperty(AnalyticsEvents.MEDIA_SENT, mediaCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "media_sent", mediaCount)
    }
}
