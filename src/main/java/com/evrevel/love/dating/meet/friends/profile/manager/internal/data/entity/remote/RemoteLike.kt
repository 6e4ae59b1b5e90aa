/*
 * Holds the decoded response to a like request: an optional error text and two required booleans,
 * success and status.
 */
package com.evrevel.love.dating.meet.friends.profile.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RemoteLike(
    @Json(name = "errorText") val errorText: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "status") val status: Boolean,
)
