package com.evrevel.love.dating.meet.friends.hot.or.not.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * success is required. errorText may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class RemoteBrivoFen(
    /**
     * Error message, if not null.
     */
    @Json(name = "errorText")
    val errorText: String?,
    /**
     * Whether the request was successful ( no error etc ).
     */
    @Json(name = "success")
    val success: Boolean,
)
