/*
 * Asks the chat repository to fetch the messages of the chat whose id is passed in, returning
 * nothing.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

class ChatDeleteUseCase(
    val chatsManager: ChatRepository
) : SuspendUseCase<String, Unit>() {
    override suspend fun execute(chatId: String) {
        chatsManager.fetchMessages(chatId = chatId)
    }
}
