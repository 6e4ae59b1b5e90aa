/*
 * Keeps a running total of spent credits. It adds amount to the stored "credits_spent" value,
 * reports the sum as a user property and saves it.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class CreditsSpentCounter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val creditsSpent = context.sessionStore
            .preferences.getInt("credits_spent", 0)
        // For example, a stored 20 plus an amount of 4 gives 24.
        val creditsCount = creditsSpent + amount
        context.preferences.setUserProperty(AnalyticsEvents.COINS_SPENT, creditsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "credits_spent", creditsCount)
    }
}
