/*
 * Opens the repository's chat flow for the given id with the second argument true, then collects
 * it, discarding every value and suspending until the flow completes.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.SuspendUseCase
import kotlinx.coroutines.flow.collect

class ChatFlagUseCase(
    val chatsManager: ChatRepository
) : SuspendUseCase<String, Unit>() {
    override suspend fun execute(chatId: String) {
        chatsManager.getChat(chatId, true).collect()
    }
}
