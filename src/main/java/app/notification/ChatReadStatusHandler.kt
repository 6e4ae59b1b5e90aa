package app.notification

import app.chat.repository.ChatRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage
import eventmodels.MessageEvent as ChatReadEvent
import app.usecase.UseCase as TeleNewMessageHandler

class ChatReadStatusHandler(
    val chatsManager: ChatRepository
) : TeleNewMessageHandler<Any?, Boolean>(5) {

    /**
     * Only a message event is handled: true when that message is already read, so the pop-up
     * skips it. Any other event yields false.
     */
    override suspend fun execute(event: Any?): Boolean {
        return when (event) {
            is ChatReadEvent -> lastMessageRead(event)
            else -> false
        }
    }

    suspend fun lastMessageRead(event: ChatReadEvent): Boolean {
        // False when no message exists for the id. Otherwise the message's own read flag decides.
        val message = chatsManager.setCacheTtl(event.messageId) as ChatMessage? ?: return false
        return message.read
    }

}
