package app.purchase

import com.fenlavik.tracker.purchase.PurchaseInfoSt

/** A store purchase as handed to the install tracker for reporting (see savePurchase). */
data class PurchaseInfo(
    val purchaseType: String,
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val acknowledged: Boolean,
    val autoRenewing: Boolean
) {
    /** The form the purchase is saved and sent in. */
    internal fun toPurchaseInfoSt() = PurchaseInfoSt(
        purchaseType, orderId, productId, purchaseTime, purchaseState, purchaseToken, acknowledged, autoRenewing
    )
}
