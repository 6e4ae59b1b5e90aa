package app.tracker

import app.purchase.PurchaseInfo
import billing.result.PurchaseResult
import billing.result.SuccessResult
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.Flow

/**
 * Hands each purchase that the store's purchase manager verified and consumed to the install
 * tracker, which saves it and sends it to its /purchase call (savePurchase). The purchases it
 * consumes are one-time products.
 */
internal suspend fun reportVerifiedPurchases(results: Flow<PurchaseResult>) = results.collect { result ->
    val purchase = (result as? SuccessResult)?.purchase ?: return@collect
    savePurchase(
        PurchaseInfo(
            BillingClient.ProductType.INAPP, purchase.orderId.orEmpty(), purchase.products.first(),
            purchase.purchaseTime, purchase.purchaseState, purchase.purchaseToken,
            purchase.isAcknowledged, purchase.isAutoRenewing,
        )
    )
}
