package app.notification

import app.chat.repository.ChatRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import event.ChatReadEvent
import handler.TeleNewMessageHandler

class ChatReadStatusHandler(
    val chatsManager: ChatRepository
) : TeleNewMessageHandler(5) {

    /**
     * Only ChatReadEvent is handled. Any other event yields false.
     */
    override suspend fun handleMessage(event: Any?): Boolean {
        return when (event) {
            is ChatReadEvent -> lastMessageRead(event)
            else -> false
        }
    }

    suspend fun lastMessageRead(event: ChatReadEvent): Boolean {
        // False when no message exists for the id. Otherwise the message's own read flag decides.
        val message: ChatMessage = chatsManager.setCacheTtl(event.messageId) ?: return false
        return message.read
    }

}
