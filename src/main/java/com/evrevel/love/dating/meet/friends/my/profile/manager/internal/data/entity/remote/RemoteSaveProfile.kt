/*
 * Holds a save result from the server: success is required, while errorText may be null or absent.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSaveProfile(
    @Json(name = "errorText")
    val errorText: String?,
    @Json(name = "success")
    val success: Boolean,
)
