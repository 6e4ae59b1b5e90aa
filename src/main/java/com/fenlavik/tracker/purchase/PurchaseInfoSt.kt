/*
 * Holds one purchase record as eight required, non-null fields, read from and written to JSON by
 * PurchaseInfoStJsonAdapter.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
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
