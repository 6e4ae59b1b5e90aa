/*
 * Reads the repository's history, adds the given chat id to it, and passes the combined value to
 * updateFavorites.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

class ChatSelectionUseCase(
    val chatsManager: ChatRepository
) : SuspendUseCase<String, Unit>() {
    override suspend fun execute(chatId: String) {
        chatsManager.updateFavorites(
            chatsManager.loadHistory() + chatId
        )
    }
}
