/*
 * Keeps a running total of bought credits. It adds amount to the stored "credits_bought" value,
 * sends the sum as a user property and saves it.
 */
package analytics

import app.analytics.AnalyticsEvents
import app.util.CollectionUtils

class CreditsBoughtCounter(
    private val amount: Int,
    private val context: ProfileSettingsViewModel
) {
    fun track() {
        val creditsBought = context.sessionStore
            .preferences.getInt("credits_bought", 0)
        // For example, a stored 10 plus an amount of 5 reports and saves 15.
        val creditsCount = creditsBought + amount
        context.preferences.setUserProperty(AnalyticsEvents.COINS_BOUGHT, creditsCount.toString())
        CollectionUtils.putInt(context.sessionStore
            .preferences, "credits_bought", creditsCount)
    }
}
