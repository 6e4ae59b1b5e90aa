/*
 * View model for the purchase error dialog. It logs the pending-coins popup event once, when it is
 * constructed.
 */
package app.purchase.error

import app.events.EventListener
import app.analytics.AnalyticsEvents
import app.flow.EventViewModel
import router.parcel.Router

class ErrorPurchaseViewModel(
    router: Router,
    val analytics: EventListener
) : EventViewModel(router) {

    init {
        analytics.logEventWithParams(AnalyticsEvents.COINS_PENDING_POPUP_SHOWN, null)
    }

}
