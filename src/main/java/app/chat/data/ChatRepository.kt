/*
 * Serves ChatsRepository from the remote ChatsService alone: the observe methods return cold flows
 * that make one request each time they are collected, favourite marking calls the service
 * directly, and every local-store operation throws UnsupportedOperationException.
 */
package app.chat.data

import app.di.ChatsRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import kotlinx.coroutines.flow.flow

internal class ChatRepository(
    private val service: ChatsService
) : ChatsRepository {

    /**
     * requestId is passed on as the paging lastId.
     */
    override fun observeChats(requestId: Long?) = flow {
        emitChatList(service, requestId)
    }

    override fun observeChat(id: String) = flow {
        emitChatByInterlocutor(service, id)
    }

    override suspend fun insertChat(chat: Chat) {
        throw UnsupportedOperationException()
    }

    override suspend fun updateChatStatus(chatId: String, isFavourite: Boolean): Boolean {
        // Only the chat id is sent; the response status becomes the return value, and a failed
        // response throws a plain Exception.
        val response = service.markFavourite(mapOf("id" to chatId))
        if (!response.success) throw Exception(response.errorText)

        return response.status
    }

    override suspend fun deleteChat(chat: Chat) {
        throw UnsupportedOperationException()
    }

    override suspend fun syncChats(event: List<Chat>) {
        throw UnsupportedOperationException()
    }

    override suspend fun clearChats() {
        throw UnsupportedOperationException()
    }

    override suspend fun syncChatMessages(chat: Chat) {
        throw UnsupportedOperationException()
    }
}
