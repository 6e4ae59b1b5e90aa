/*
 * A UseCase that takes a chat id and passes it to the repository's fetchProfile as userId,
 * returning Unit.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.UseCase

class DeleteChatAction(
    private val chatsManager: ChatRepository
) : UseCase<String, Unit>() {

    override suspend fun execute(params: String) = deleteChat(params)

    suspend fun deleteChat(chatId: String) {
        chatsManager.fetchProfile(userId = chatId)
    }
}
