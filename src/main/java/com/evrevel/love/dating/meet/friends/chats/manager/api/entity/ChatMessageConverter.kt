/*
 * Turns a message into a storage record, keeping savedId when given (mergeMessages passes a
 * matched old record's id) and storing only an Error state's code.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

import chat.model.LocalChatMessage

fun ChatMessage.toRecord(savedId: String?) = LocalChatMessage(
        id = savedId ?: id,
        messageId = messageId,
        chatId = chatId,
        out = out,
        hidden = hidden,
        read = read,
        date = date,
        type = type,
        state = state.kind,
        error = state.run { this as? ChatMessage.State.Error }?.code,
        text = text,
)
