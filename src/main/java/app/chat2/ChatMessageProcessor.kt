package app.chat2

import app.chat.data2.ChatMessageRepository

class ChatMessageProcessor (
    private val chatMessagesRepository: ChatMessageRepository
) {
    suspend operator fun invoke(content: String) {
        val messageId = checkNotNull(chatMessagesRepository.localSource.sendMessage(content))
        chatMessagesRepository.remoteSource.receiveMessage(messageId)
        val message = messageId.copy(out = true)
        chatMessagesRepository.saveMessage(message)
    }
}
