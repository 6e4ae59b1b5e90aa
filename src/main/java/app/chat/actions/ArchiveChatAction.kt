/*
 * A UseCase that takes a chat id string and passes it unchanged to the repository's sendMessage as
 * its chatId argument, returning Unit.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.UseCase

class ArchiveChatAction(
    private val chatsManager: ChatRepository
) : UseCase<String, Unit>() {

    override suspend fun execute(params: String) = archiveChat(params)

    suspend fun archiveChat(chatId: String) {
        chatsManager.sendMessage(chatId = chatId)
    }
}
