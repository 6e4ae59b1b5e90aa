/*
 * Converts this package's ChatIdParams into the aliased app.chat2 ChatIdParams by copying chatId,
 * then hands it to the repository's mediaStore.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.chat2.ChatIdParams as ClearChatParams
import app.usecase.UseCase

class ClearChatMessagesAction(
    private val chatsManager: ChatRepository
) : UseCase<ChatIdParams, Unit>() {

    override suspend fun execute(params: ChatIdParams) = clearMessages(params)

    suspend fun clearMessages(params: ChatIdParams) {
        // ClearChatParams is the imported app.chat2 type, not the ChatIdParams the use case
        // accepts.
        chatsManager.mediaStore(params = ClearChatParams(chatId = params.chatId))
    }
}
