/*
 * Moshi response model for an earn-credits call, with a required success flag and an optional
 * errorText.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteEarnCredits(
    @param:Json(name = "errorText") val errorText: String?,
    @param:Json(name = "success") val success: Boolean,
)
