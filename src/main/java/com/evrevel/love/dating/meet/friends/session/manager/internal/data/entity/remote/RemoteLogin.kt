/*
 * Holds a login response read from JSON: success is required, while error and url may be null or
 * absent.
 */
package com.evrevel.love.dating.meet.friends.session.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteLogin(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "error")
    val error: String?,
    @Json(name = "url")
    val url: String?
)
