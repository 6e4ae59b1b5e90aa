package com.fenlavik.tracker.purchase

import Rb.n_2

/**
 * success has no default, so a body without it fails to parse.
 */
@n_2(generateAdapter = true)
internal data class PurchaseResponse(
    val success: Boolean,
)
