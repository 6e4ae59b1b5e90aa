/*
 * Moshi reply; the success flag is required and must not be null.
 */
package com.fenlavik.tracker.alive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AliveResponse(
    @Json(name = "success") val success: Boolean
)
