/*
 * Sends a purchase's first product ID, purchase token and order ID to
 * purchaseApi.submitAcknowledgement, checks the result, then logs a validation-success analytics
 * event.
 */
package app.billing2

import app.analytics.AnalyticsEvents
import com.android.billingclient.api.Purchase
import remote.submitAcknowledgement
import request.AcknowledgeRequest
import util.checkSuccess

/**
 * 提交购买确认并记录事件
 */
suspend fun PurchaseManager.acknowledgePurchase(purchase: Purchase) {
    // Holds the first product ID, not the purchase token; first() throws if the purchase lists no
    // products.
    val token = purchase.products.first()

    val params = AcknowledgeRequest(
        productId = token,
        purchaseToken = purchase.purchaseToken,
        orderId = purchase.orderId
    )

    val result = purchaseApi.submitAcknowledgement(params)
    checkSuccess(result)
    // Reached only if checkSuccess returns without throwing.
    eventLogger.logEventWithParams(AnalyticsEvents.COINS_VALIDATION_SUCCESSFUL, null)
}
