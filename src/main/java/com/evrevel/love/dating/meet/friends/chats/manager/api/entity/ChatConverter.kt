package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import chat.model.Interlocutor
import chat.model.LocalChat
import chat.model.LocalChatMessage

fun Chat.toSummary() = LocalChat(
        id = id,
        interlocutor = interlocutor.run { Interlocutor(id, name, avatarId) },
        favourite = favourite,
)

/**
 * Each message takes the id of the first old record that matches it, or keeps its own id when none
 * matches.
 */
fun Chat.mergeMessages(oldMessages: List<LocalChatMessage>) = messages.map { message ->
    val oldMessage = oldMessages.find { oldMessage ->
        oldMessage.match(message)
    }

    message.toRecord(oldMessage?.id)
}

/**
 * Equal messageIds, other than the unsaved placeholder, match at once. Otherwise the content must
 * agree, and the date is ignored when the old record is hidden.
 */
private fun LocalChatMessage.match(message: ChatMessage) = when (messageId == message.messageId && message.isPersisted) {
    true -> true
    else -> {
        text == message.text &&
        type == message.type &&
        chatId == message.chatId &&
        (date == message.date || hidden)
    }
}
