package purchase

/** A store purchase to verify with the server. */
data class PurchaseParams(
    val productId: String,
    val purchaseToken: String,
    val orderId: String?,
)
