/*
 * Asks the repository to delete the message whose id equals the chat id passed in.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase

class ChatUpdateUseCase(
    val chatsManager: ChatRepository
) : SuspendUseCase<String, Unit>() {
    override suspend fun execute(chatId: String) {
        chatsManager.deleteMessage(messageId = chatId)
    }
}
