/*
 * Holds the server profile read through Moshi; @Json names map keys onto properties, such as
 * userId to id and userName to name, and only email, photoId, languageUI and defaultFrontendData
 * may be null.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteProfile(
    @Json(name = "userId")
    val id: Int,
    @Json(name = "publicId")
    val publicId: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "userName")
    val name: String,
    @Json(name = "photoId")
    val photoId: String?,
    @Json(name = "languageUI")
    val languageUI: String?,
    @Json(name = "defaultFrontendData")
    val defaultFrontendData: String?,
) {
    /**
     * Keys left out of the JSON take these defaults, while an explicit JSON null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "adsOff")
        val adsOff: Boolean? = false,
        @Json(name = "unlockedPhotoIds")
        val unlockedPhotoIds: List<String>? = emptyList(),
    )
}
