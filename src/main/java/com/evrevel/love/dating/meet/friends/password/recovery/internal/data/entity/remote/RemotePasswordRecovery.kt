/*
 * Holds a password recovery result: a required success flag and an optional error text read from
 * errorText.
 */
package com.evrevel.love.dating.meet.friends.password.recovery.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemotePasswordRecovery(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "errorText")
    val error: String?,
)
