/*
 * Reads a JSON reply with a success flag, optional error text, looking-for and photo lists, and an
 * optional profile, using Moshi's generated adapters. The @Json names fix the wire keys, so a key
 * such as userName can be read into a property named name.
 */
package com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at compile time. If a non-null property's key is missing or null,
 * parsing throws JsonDataException; nullable properties just become null.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteHot(
    @Json(name = "errorText") val errorText: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "lookingFor") val lookingFor: List<String?>?,
    @Json(name = "photos") val photos: List<String>?,
    @Json(name = "profileInfo") val profileInfo: ProfileInfo?
) {

    /**
     * Has its own generated adapter. Every key not marked nullable must be present, such as
     * aboutMe, age and city, while keys such as zipCode and lookingForMinAge may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileInfo(
        @Json(name = "aboutMe") val aboutMe: String,
        @Json(name = "age") val age: Int,
        @Json(name = "birthDate") val birthdate: String,
        @Json(name = "bodyType") val bodyType: String?,
        @Json(name = "city") val city: String,
        @Json(name = "countryCode") val countryCode: String,
        @Json(name = "countryName") val countryName: String,
        @Json(name = "distance") val distance: Int,
        @Json(name = "favorite") val favorite: Boolean,
        @Json(name = "gender") val gender: String,
        @Json(name = "genderId") val genderId: Int,
        @Json(name = "languageCodes") val languageCodes: List<String>,
        @Json(name = "liked") val liked: Boolean,
        @Json(name = "online") val online: Boolean,
        @Json(name = "partnerId") val partnerId: String?,
        @Json(name = "photoId") val photoId: String?,
        @Json(name = "publicId") val publicId: String?,
        @Json(name = "race") val race: String?,
        @Json(name = "relStatus") val relationshipStatus: String?,
        @Json(name = "sexuality") val sexuality: String?,
        @Json(name = "userId") val id: Int,
        @Json(name = "userName") val name: String,
        @Json(name = "zipCode") val zipCode: String?,
        @Json(name = "lookingForMinAge") val lookingForMinAge: Int?,
        @Json(name = "lookingForMaxAge") val lookingForMaxAge: Int?
    )
}
