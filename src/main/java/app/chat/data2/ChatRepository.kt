package app.chat.data2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import kotlinx.coroutines.flow.Flow

/**
 * One side of the chat messages: the device's database or the server. ChatMessageRepository holds
 * one of each.
 */
interface ChatRepository {

    /** The message with this local id, null when there is none. */
    suspend fun loadChatsByName(name: String): Any?

    suspend fun sendMessage(message: ChatMessage)

    /** The message with this server id, null when there is none. */
    suspend fun deleteMessage(messageId: Long): Any?

    suspend fun syncMessage(message: ChatMessage): Any?

    /** The highest stored server message id, null when no message is stored. */
    suspend fun lastMessageTime(): Long?

    suspend fun editMessage(message: ChatMessage)

    suspend fun markRead(message: ChatMessage): ChatMessage

    fun observeChat(chatId: String): Flow<List<ChatMessage>>

    suspend fun retryMessage(message: ChatMessage)
}

/** The name ChatMessageRepository's providers give a side of the chat messages. */
typealias ChatMessageSource = ChatRepository
