package app.chat.data

import app.di.ChatDataSource
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import kotlinx.coroutines.flow.flow

class ChatRepository(
    private val service: ChatsService
) : ChatDataSource {

    /**
     * Cold flow: each collection makes a fresh request and emits one list.
     */
    override fun chatList(lastId: Long?) = flow {
        emitChatList(service, lastId)
    }

    /**
     * Each collection makes a fresh request and emits at most one chat or null.
     */
    override fun chatByInterlocutor(id: String) = flow {
        emitChatByInterlocutor(service, id)
    }

    override suspend fun sendMessage(chat: Chat) {
        throw UnsupportedOperationException()
    }

    override suspend fun markFavourite(id: String, favourite: Boolean): Boolean {
        val response = service.markFavourite(mapOf("id" to id))
        // Failure throws a plain Exception, not UnexpectedError; success returns the
        // server-reported status.
        if (!response.success) throw Exception(response.errorText)

        return response.status
    }

    override suspend fun updateChat(chat: Chat): Chat? {
        throw UnsupportedOperationException()
    }

    override suspend fun saveChats(list: List<Chat>) {
        throw UnsupportedOperationException()
    }

    override suspend fun sync() {
        throw UnsupportedOperationException()
    }

    override suspend fun saveChat(chat: Chat) {
        throw UnsupportedOperationException()
    }
}
