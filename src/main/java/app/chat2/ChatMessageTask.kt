/*
 * Makes one local message-store call picked by type: 0 looks up chats by a String name, and any
 * other value deletes a message by a numeric id converted to Long.
 */
package app.chat2

import app.chat.data2.ChatMessageRepository
import app.usecase.SuspendUseCase

class ChatMessageTask(
    private val chatMessagesRepository: ChatMessageRepository,
    private val type: Int
) : SuspendUseCase<Any?, Any>(5) {

    override suspend fun execute(params: Any?): Any = when (type) {
        0 -> {
            // A null result is replaced by Unit because execute must return a non-null Any.
            chatMessagesRepository.local.loadChatsByName(params as String) ?: Unit
        }
        else -> {
            chatMessagesRepository.local.deleteMessage((params as Number).toLong()) ?: Unit
        }
    }
}
