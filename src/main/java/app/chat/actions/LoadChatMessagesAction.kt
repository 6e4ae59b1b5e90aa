package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

/**
 * Works only through the repository search for the chat id. It returns Unit.
 */
class LoadChatMessagesAction(
    private val chatsManager: ChatRepository
) : SuspendUseCase<Params, Unit>(5) {

    override suspend fun execute(params: Params) {
        chatsManager.searchChats(params.chatId)
    }
}
