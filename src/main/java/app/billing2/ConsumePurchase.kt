/*
 * Consumes a purchase through the billing client's suspending consumePurchase extension, which
 * lets the same consumable product be bought again.
 */
package app.billing2

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

/**
 * 消耗消耗型购买
 */
suspend fun PurchaseManager.consumePurchase(purchase: Purchase): ConsumeResult {
    // Throws IllegalArgumentException with this message before any billing call if the token is
    // null.
    val purchaseToken = requireNotNull(purchase.purchaseToken) {
        "Purchase token must be set"
    }

    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()
    // The ConsumeResult is returned without checking its response code, so callers see failures
    // there.
    return billingClient.consumePurchase(consumeParams)
}
