/*
 * Loads a chat by id and writes it back to the repository through updateChat.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.firstOrNull

internal class OpenChatAction(
    private val chatsManager: ChatRepository
) : UseCase<String, Unit>() {

    override suspend fun execute(params: String) = openChat(params)

    suspend fun openChat(chatId: String) {
        // Only the first emission is used; an empty flow or a null chat ends the call without an
        // update.
        val chat = chatsManager.getChat(chatId, false).firstOrNull() ?: return
        chatsManager.updateChat(chat = chat)
    }
}
