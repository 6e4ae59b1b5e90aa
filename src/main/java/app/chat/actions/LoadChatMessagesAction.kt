package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

/**
 * Works only through the repository search for the chat id. It returns the chat's stored draft,
 * or Unit when there is none.
 */
class LoadChatMessagesAction(
    private val chatsManager: ChatRepository
) : SuspendUseCase<Params, Any>(5) {

    override suspend fun execute(params: Params): Any {
        return chatsManager.searchChats(params.chatId) ?: Unit
    }
}
