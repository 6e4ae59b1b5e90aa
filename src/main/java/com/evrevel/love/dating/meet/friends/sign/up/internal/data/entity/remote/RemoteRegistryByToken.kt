/*
 * Moshi-mapped response body with a required success flag and optional errorCode, error and url
 * strings, read and written by RemoteRegistryByTokenJsonAdapter.
 */
package com.evrevel.love.dating.meet.friends.sign.up.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRegistryByToken(
    @Json(name = "errorCode") val errorCode: String?,
    @Json(name = "error") val error: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "url") val url: String?,
)
