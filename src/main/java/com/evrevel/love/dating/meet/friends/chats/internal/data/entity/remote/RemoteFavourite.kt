/*
 * Moshi model for a favourite-action response, using a generated adapter that reads the errorText,
 * success and status JSON keys.
 */
package com.evrevel.love.dating.meet.friends.chats.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteFavourite(
    @Json(name = "errorText") val errorText: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "status") val status: Boolean
)
