package com.fenlavik.tracker.purchase

import Rb.n_2

/**
 * All eight fields are required and non-null; JSON lacking any of them is rejected.
 */
@n_2(generateAdapter = true)
internal data class PurchaseInfoSt(
    val purchaseType: String,
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val acknowledged: Boolean,
    val autoRenewing: Boolean
)
