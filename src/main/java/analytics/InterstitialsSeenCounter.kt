/*
 * Counts seen interstitials. It reads "inters_seen", adds one, reports the result as a user
 * property and stores it again.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class InterstitialsSeenCounter(
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val seenInters = context.sessionStore.preferences.getInt("inters_seen", 0)
        // Starts from 0 when nothing is stored, so the first call gives 1.
        val seenInterstitialsCount = seenInters + 1
        context.preferences.setUserProperty(AnalyticsEvents.INTERS_SEEN,
            seenInterstitialsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "inters_seen", seenInterstitialsCount)
    }
}
