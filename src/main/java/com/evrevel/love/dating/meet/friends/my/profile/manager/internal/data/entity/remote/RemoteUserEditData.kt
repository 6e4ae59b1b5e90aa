/*
 * Holds the profile fields the server returns for editing. Only gender is required, and four keys
 * differ from property names: birthDate, relstat, body and sexuality fill birthday,
 * relationshipStatusId, bodyTypeId and sexualityId.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteUserEditData(
    @Json(name = "aboutMe")
    val aboutMe: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "lookingForMaxAge")
    val lookingForMaxAge: Int?,
    @Json(name = "lookingForMinAge")
    val lookingForMinAge: Int?,
    @Json(name = "gender")
    val gender: Int,
    @Json(name = "age")
    val age: Int?,
    @Json(name = "birthDate")
    val birthday: String?,
    @Json(name = "relstat")
    val relationshipStatusId: Int?,
    @Json(name = "body")
    val bodyTypeId: Int?,
    @Json(name = "sexuality")
    val sexualityId: Int?,
)
