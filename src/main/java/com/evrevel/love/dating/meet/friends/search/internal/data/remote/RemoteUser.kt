/*
 * Holds one user record read from JSON, mapping the keys userId and userName to id and name; all
 * five fields are non-null.
 */
package com.evrevel.love.dating.meet.friends.search.internal.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteUser(
    @Json(name = "userId")
    val id: Int,
    @Json(name = "publicId")
    val publicId: String,
    @Json(name = "userName")
    val name: String,
    @Json(name = "photoId")
    val photoId: String,
    @Json(name = "online")
    val online: Boolean
)
