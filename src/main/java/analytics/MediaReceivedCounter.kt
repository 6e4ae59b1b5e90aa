/*
 * Adds amount to the stored "media_received" total, reports the sum as a user property and saves
 * it.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class MediaReceivedCounter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val mediaReceived = context.sessionStore
            .preferences.getInt("media_received", 0)
        // For example, a stored 6 plus an amount of 2 reports and stores 8.
        val mediaCount = mediaReceived + amount
        context.preferences.setUserProperty(AnalyticsEvents.MEDIA_RECEIVED, mediaCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "media_received", mediaCount)
    }
}
