package com.fenlavik.tracker.purchase

import Rb.n_2

/**
 * The property purchaseInfoSt is written under the JSON key purchase_info.
 */
@n_2(generateAdapter = true)
internal data class PurchaseRequest(
    val appGuid: String,
    val installGuid: String,
    val purchaseInfoSt: PurchaseInfoSt
)
