/*
 * Answers whether the given chat id is among the entries returned by the repository's loadHistory.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

class ChatIdInSetUseCase(
    val chatsManager: ChatRepository
) : SuspendUseCase<String, Boolean>() {
    override suspend fun execute(chatId: String): Boolean {
        return chatsManager.loadHistory().contains(chatId)
    }
}
