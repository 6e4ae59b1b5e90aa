/*
 * Models a response with optional error text and required success and status flags, each under the
 * JSON key of the same name.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteFavourite(
    @Json(name = "errorText") val errorText: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "status") val status: Boolean
)
