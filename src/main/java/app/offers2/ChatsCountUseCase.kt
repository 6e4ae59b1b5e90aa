package app.offers2

import app.chat.repository.ChatRepository as ChatsManager
import app.usecase.EmptyParams
import app.usecase.SuspendUseCase
import chatlist.loadChats

class ChatsCountUseCase(private val chatsManager: ChatsManager) : SuspendUseCase<EmptyParams, Int>() {

    /**
     * Reads the chats waiting for the user's answer on every call and returns their count.
     */
    override suspend fun execute(parameters: EmptyParams): Int = chatsManager.loadChats().size
}
