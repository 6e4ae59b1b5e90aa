/*
 * Keeps a running total of rewarded credits. It adds amount to the stored "credits_rewarded"
 * value, reports the sum as a user property and writes it back.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class CreditsRewardedCounter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val creditsRewarded = context.sessionStore
            .preferences.getInt("credits_rewarded", 0)
        // No stored value counts as 0, so a first reward of 3 reports and stores 3.
        val creditsCount = creditsRewarded + amount
        context.preferences.setUserProperty(AnalyticsEvents.COINS_REWARDED,
            creditsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "credits_rewarded", creditsCount)
    }
}
