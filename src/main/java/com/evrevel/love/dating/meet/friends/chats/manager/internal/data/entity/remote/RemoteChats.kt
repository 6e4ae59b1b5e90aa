/*
 * Describes the chat-list response as Moshi models: a top-level object with a success flag,
 * optional error text, users under the JSON key "interlocutors" and a message list, each read and
 * written by the matching adapter classes in this package. It satisfies BaseResponse by exposing
 * errorText and reporting the parsed success flag through isSuccess.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.BaseResponse

@JsonClass(generateAdapter = true)
internal data class RemoteChats(
    @Json(name = "errorText") override val errorText: String?,
    @Json(name = "success") val success: Boolean,
    @Json(name = "interlocutors") val users: List<User>,
    @Json(name = "messages") val messages: List<Message>
) : BaseResponse {

    override fun isSuccess(): Boolean = success


    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "id") val id: Long,
        @Json(name = "hidden") val hidden: Boolean,
        @Json(name = "interlocutorId") val interlocutorId: String,
        @Json(name = "out") val out: Boolean,
       @Json(name = "readed") val read: Boolean,
        @Json(name = "sendDate") val sendDate: String,
        @Json(name = "type") val type: Int,
        @Json(name = "text") val text: String
    )

    /**
     * Note the key mapping: JSON "avatar" fills avatarId (a String) and JSON "avatarId" fills
     * userId (an Int); both may be null.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "userId") val id: String,
        @Json(name = "avatar") val avatarId: String?,
        @Json(name = "avatarId") val userId: Int?,
        @Json(name = "favorite") val favorite: Boolean,
        @Json(name = "name") val name: String,
        @Json(name = "online") val online: Boolean
    )
}
