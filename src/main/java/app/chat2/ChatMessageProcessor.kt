package app.chat2

import app.chat.data2.ChatMessageRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

class ChatMessageProcessor (
    private val chatMessagesRepository: ChatMessageRepository
) {
    suspend operator fun invoke(content: String) {
        val messageId = checkNotNull(chatMessagesRepository.local.loadChatsByName(content) as ChatMessage?)
        chatMessagesRepository.remote.retryMessage(messageId)
        val message = messageId.copy(out = true)
        chatMessagesRepository.saveMessage(message)
    }
}
