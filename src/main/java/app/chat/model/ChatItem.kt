package app.chat.model

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

/**
 * message is the chat's latest message; unreadCount counts only incoming unread ones.
 */
data class ChatItem(
    val id: String,
    val interlocutor: Interlocutor,
    val message: ChatMessage,
    val favourite: Boolean,
    val unreadCount: Int
)
