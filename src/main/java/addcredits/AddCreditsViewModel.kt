/*
 * Holds the dialog's chosen package and the analytics, billing and screen-config services, which
 * ClickHandler reads directly. On creation it logs the coins-amount-chosen event with the purchase
 * type and whether the package is popular.
 */
package addcredits

import app.analytics.AnalyticsEvents
import app.billing2.PurchaseManager
import app.config.PackageType
import app.events.EventListener
import app.flow.EventViewModel
import app.offers2.CoinsBuyScreenConfig
import router.parcel.Router

class AddCreditsViewModel(
    router: Router,
    val packageType: PackageType,
    val analytics: EventListener,
    val billingManager: PurchaseManager,
    val getScreenIdUseCase: CoinsBuyScreenConfig,
) : EventViewModel(
    router
) {
    /**
     * Resolves to the same entry as packageType, since that value is itself one of the entries.
     */
    val selectedPackage = PackageType.entries.first { it == packageType }

    init {
        analytics.logEventWithParams(
            AnalyticsEvents.COINS_AMOUNT_CHOSEN,
            mapOf(
                "coins_amount_choice" to selectedPackage.purchaseType,
                "is_popular" to if (selectedPackage.isPopular) "yes" else "no",
            )
        )
    }

    /** Logs a failed purchase attempt: the payment error event with its code and message. */
    fun handleError(error: Throwable) {
        app.myprofile.quickaction.ClickHandler(this, 9).invoke(error)
    }
}
