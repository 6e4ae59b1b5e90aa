/*
 * Counts sent complaints. It reads the stored "complaints_sent" total, adds one, reports the new
 * total as a user property, then stores it back.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class ComplaintsCounter(
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val complainsSent = context.sessionStore
            .preferences.getInt("complaints_sent", 0)
        // A missing key reads as 0, so the first call reports and saves 1.
        val complaintsCount = complainsSent + 1
        context.preferences.setUserProperty(AnalyticsEvents.COMPLAINTS_SENT, complaintsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "complaints_sent", complaintsCount)
    }
}
