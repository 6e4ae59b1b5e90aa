package com.evrevel.love.dating.meet.friends.search.internal.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One card of the swipe screen as the users search answers it, named as BrivoFenItemsLoader reads
 * it; the loader passes the fields by position to the card (BrivoFenItem): username is the public
 * id, imageUrl the photo id, additionalImageUrls the photos, userId the about text, city the
 * sexuality, distanceKm the relationship status, fullImage the country name, sendMessageEnabled
 * the online state. itemId (the user id) builds the photo URLs.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteBrivoFenUser(
    @Json(name = "publicId") val username: String?,
    @Json(name = "photoId") val imageUrl: String?,
    @Json(name = "userId") val itemId: Int,
    @Json(name = "photos") val additionalImageUrls: List<String>?,
    @Json(name = "aboutMe") val userId: String?,
    @Json(name = "sexuality") val city: String?,
    @Json(name = "relStatus") val distanceKm: String?,
    @Json(name = "countryName") val fullImage: String?,
    @Json(name = "age") val age: Int,
    @Json(name = "userName") val name: String,
    @Json(name = "online") val sendMessageEnabled: Boolean,
    @Json(name = "lookingForMinAge") val lookingForAgeFrom: Int?,
    @Json(name = "lookingForMaxAge") val lookingForAgeTo: Int?,
    @Json(name = "lookingFor") val lookingForGenders: List<String>,
)
