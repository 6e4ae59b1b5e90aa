/*
 * Request body that pairs two identifier strings with one nested PurchaseInfoSt, all required.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PurchaseRequest(
    val appGuid: String,
    val installGuid: String,
    val purchaseInfoSt: PurchaseInfoSt
)
