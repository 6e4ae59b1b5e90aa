/*
 * Holds the lookingFor integer list, which a Moshi-generated adapter parses from JSON.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteUserSettings(
    @Json(name = "lookingFor")
    val lookingFor: List<Int>,
)
