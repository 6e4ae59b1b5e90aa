/*
 * Server reply that carries a single required success flag.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PurchaseResponse(
    val success: Boolean,
)
