/*
 * Reports a purchase to analytics and to AdRevenue. Net revenue is computed from the price and a
 * commission resource. It is then sent with a one-time first-purchase event and a purchase event,
 * and finally as an "__iap__" revenue event built as JSON. A coins-topped-up event carrying only
 * the amount is logged on every call.
 */
package analytics

import androidx.core.content.edit
import app.adrevenue.AdRevenue
import app.analytics.AnalyticsEvents
import app.dispatch.StringUtils
import org.json.JSONException
import org.json.JSONObject

class PurchaseRevenueTracker(
    private val tracker: ProfileSettingsViewModel,
    private val price: Double,
    private val topUpAmount: Int,
    private val currency: String
) {

    suspend fun track() {
        val commission = tracker.resourceProvider.getDouble("google_play_commission")
        // The commission is a fraction: a price of 10.0 with commission 0.15 gives revenue 8.5.
        val revenue = price * (1.0 - commission)
        val prefs = tracker.sessionStore.preferences
        if (!prefs.getBoolean("first_purchase_done", false)) {
            tracker.preferences.logEventWithParams(
                AnalyticsEvents.FIRST_PURCHASE_DONE,
                mapOf(
                    "purchase_amount" to topUpAmount,
                    "value" to revenue,
                    "currency" to currency
                )
            )
            prefs.edit(commit = true) { putBoolean("first_purchase_done", true) }
        }
        tracker.preferences.logEventWithParams(
            AnalyticsEvents.COINS_TOPPED_UP,
            mapOf("top_up_amount" to topUpAmount)
        )
        tracker.preferences.logEventWithParams(
            AnalyticsEvents.PURCHASE_DONE,
            mapOf(
                "purchase_amount" to topUpAmount,
                "value" to revenue,
                "currency" to currency
            )
        )
        // Revenue event: arguments are key/value pairs serialized into the JSON payload
        val args = arrayOf<Any>("pcc", currency, "r", revenue, "is_revenue_event", true)
        val logger = AdRevenue.logger
        // Runtime failures from AdRevenue are reported and logged rather than thrown, so track
        // still returns normally after the analytics events.
        try {
            // Nothing is sent to AdRevenue until it reports being initialized.
            if (AdRevenue.isInitialized()) {
                if (StringUtils.isEmpty("__iap__")) {
                    logger.logError("Event name can not be null or empty")
                } else {
                    try {
                        val json = JSONObject()
                        var i = 0
                        // The array is read two entries at a time, so it must hold an even number
                        // of entries with a String at each even index.
                        while (i < args.size) {
                            json.put(args[i] as String, args[i + 1])
                            i += 2
                        }
                        AdRevenue.trackEvent("__iap__", json)
                    } catch (e: JSONException) {
                        logger.logException("error in serializing extra args", e)
                    }
                }
            }
        } catch (e: RuntimeException) {
            AdRevenue.reportException(e)
            logger.logException("Exception", e)
        }
    }
}
