package app.di

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import kotlinx.coroutines.flow.Flow

/**
 * One side of the chats: the device's database or the server. ChatRepository holds one of each.
 */
interface ChatsRepository {

    /** Sets the chat's favourite flag and answers the flag now stored. */
    suspend fun updateChatStatus(chatId: String, isFavourite: Boolean): Boolean

    suspend fun insertChat(chat: Chat)

    suspend fun clearChats()

    /** The chat list; [requestId] is the point the list is asked from, null for all. */
    fun observeChats(requestId: Long?): Flow<List<Chat>>

    fun observeChat(id: String): Flow<Chat?>

    suspend fun deleteChat(chat: Chat)

    /** Stores the chats and their messages together. */
    suspend fun syncChats(event: List<Chat>)

    /** Stores one chat and its messages. */
    suspend fun syncChatMessages(chat: Chat)
}

/** The name ChatRepository and the chat lambdas give a side of the chats. */
typealias ChatSource = ChatsRepository
