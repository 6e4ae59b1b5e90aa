/*
 * Turns a remote chats payload into domain Chat objects. It groups the flat message list by
 * interlocutor id and gives each user entry the messages with a matching id. Each message becomes
 * a ChatMessage with a new local id, a state taken from its hidden flag, and a send date parsed as
 * UTC.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import app.config.MessageType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal fun RemoteChats.toChats(): List<Chat> {
    val messages: List<RemoteChats.Message> = messages
    // groupBy keeps the original order inside each group. Messages whose interlocutorId matches no
    // user's id are dropped, and users with no messages get an empty list through orEmpty.
    val chatMessagesMap = messages.groupBy { it.interlocutorId }
    return users.map { user ->
        val interlocutorId = user.id
        Chat(
            id = interlocutorId,
            favourite = user.favorite,
            interlocutor = Chat.Interlocutor(
                id = user.userId,
                name = user.name,
                avatarId = user.avatarId
            ),
            messages = chatMessagesMap[interlocutorId]?.map {
                it.toChatMessage(interlocutorId)
            }.orEmpty()
        )
    }
}

internal fun RemoteChats.Message.toChatMessage(interlocutorId: String) = ChatMessage(
    id = UUID.randomUUID().toString(),
    messageId = id,
    chatId = interlocutorId,
    state = if (hidden) {
        // Hidden messages are shown as failed, with this error label and no second argument.
        ChatMessage.State.Error("InsuficientBalance", null)
    } else {
        ChatMessage.State.Normal
    },
    out = out,
    hidden = hidden,
    read = read,
    type = MessageType.fromIndex(type),
    // Send date is given in UTC
    date = checkNotNull(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(sendDate)
    ),
    text = text
)
