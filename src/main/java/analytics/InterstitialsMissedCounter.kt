/*
 * Counts missed interstitials. It reads "inters_missed", adds one, reports the result as a user
 * property and saves it back.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class InterstitialsMissedCounter(
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val missedInters = context.sessionStore.preferences.getInt("inters_missed", 0)
        // A missing key reads as 0, so the first miss reports 1 and the next one reports 2.
        val missedInterstitialsCount = missedInters + 1
        context.preferences.setUserProperty(AnalyticsEvents.INTERS_MISSED,
            missedInterstitialsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "inters_missed", missedInterstitialsCount)
    }
}
