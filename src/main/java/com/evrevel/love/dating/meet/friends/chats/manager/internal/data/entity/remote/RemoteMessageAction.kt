/*
 * Moshi-mapped server reply to a message action. It reports success to BaseResponse from its
 * success flag and carries optional error text.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
internal data class RemoteMessageAction(
    @Json(name = "errorText") override val errorText: String?,
    @Json(name = "success") val success: Boolean
) : BaseResponse {

    override fun isSuccess(): Boolean = success
}
