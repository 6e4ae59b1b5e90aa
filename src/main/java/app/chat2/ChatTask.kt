/*
 * Writes or removes chats through the chat repository, depending on type. Type 0 inserts the chat
 * locally, and type 1 passes it to local syncChatMessages. Any other value hands a String chat id
 * to the repository's syncChat.
 */
package app.chat2

import app.di.ChatRepository
import app.usecase.SuspendUseCase
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

class ChatTask(
    private val chatsRepository: ChatRepository,
    private val type: Int
) : SuspendUseCase<Any?, Any>(5) {

    override suspend fun execute(params: Any?): Any = when (type) {
        // Types 0 and 1 both go through saveChat, which checks type again to choose the local
        // call.
        0 -> saveChat(params as Chat)
        1 -> saveChat(params as Chat)
        else -> deleteChat(params as String)
    }

    suspend fun saveChat(chat: Chat) {
        if (type == 0)
            chatsRepository.local.insertChat(chat)
        else
            chatsRepository.local.syncChatMessages(chat)
    }

    suspend fun deleteChat(chatId: String) {
        chatsRepository.syncChat(chatId)
    }
}
