package chat.model2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

/**
 * A row of the chat's message list: an own message (MessageItem) or the interlocutor's
 * (MessageContent), each wrapping one ChatMessage.
 */
sealed interface ChatItem {
    val message: ChatMessage
}
