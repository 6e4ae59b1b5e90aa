/*
 * Holds a user record parsed from JSON, mapping userId and userName onto id and name; all five
 * properties are non-null.
 */
package com.evrevel.love.dating.meet.friends.notifications.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteUser(
    @Json(name = "userId")
    val id: Int,
    @Json(name = "userName")
    val name: String,
    @Json(name = "publicId")
    val publicId: String,
    @Json(name = "photoId")
    val photoId: String,
    @Json(name = "online")
    val online: Boolean,
)
