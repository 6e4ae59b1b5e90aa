/*
 * Describes the profile JSON: three string lists plus a nested profileInfo object mapped to Data.
 * Several Kotlin names differ from their JSON keys (profileInfo to data, userId to id, photoId to
 * avatarId, relStatus to relationshipStatus), so the @Json names decide what is read and written.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteProfile(
    @Json(name = "lookingFor") val lookingFor: List<String>,
    @Json(name = "photos") val photos: List<String>,
    @Json(name = "media") val media: List<String>,
    @Json(name = "profileInfo") val data: Data,
) {
    /**
     * The nullable types mark which profile fields may be null: avatarId, bodyType,
     * relationshipStatus, sexuality and the two looking-for ages; every other field is required.
     */
    @JsonClass(generateAdapter = true)
    internal data class Data(
        @Json(name = "userId") val id: Int,
        @Json(name = "userName") val name: String,
        @Json(name = "photoId") val avatarId: String?,
        @Json(name = "publicId") val publicId: String,
        @Json(name = "aboutMe") val aboutMe: String,
        @Json(name = "age") val age: Int,
        @Json(name = "birthDate") val birthdate: String,
        @Json(name = "city") val city: String,
        @Json(name = "bodyType") val bodyType: String?,
        @Json(name = "relStatus") val relationshipStatus: String?,
        @Json(name = "sexuality") val sexuality: String?,
        @Json(name = "countryCode") val countryCode: String,
        @Json(name = "countryName") val countryName: String,
        @Json(name = "gender") val gender: String,
        @Json(name = "online") val online: Boolean,
        @Json(name = "favorite") val favorite: Boolean,
        @Json(name = "liked") val liked: Boolean,
        @Json(name = "lookingForMinAge") val lookingForMinAge: Int?,
        @Json(name = "lookingForMaxAge") val lookingForMaxAge: Int?,
    )
}
