package app.chat2

import app.chat.data2.ChatMessageRepository
import kotlinx.coroutines.flow.first

/**
 * Reads the chat [content] names: the latest message that the interlocutor sent goes to the server
 * as read (which reads the earlier ones with it), and the stored ones are marked read.
 */
class ChatMessageProcessor (
    private val chatMessagesRepository: ChatMessageRepository
) {
    suspend operator fun invoke(content: String) {
        val unread = chatMessagesRepository.local.observeChat(content).first().filter { !it.out && !it.read }
        val messageId = unread.maxByOrNull { it.messageId } ?: return
        chatMessagesRepository.remote.sendMessage(messageId)
        for (message in unread.map { it.copy(read = true) }) {
            chatMessagesRepository.saveMessage(message)
        }
    }
}
