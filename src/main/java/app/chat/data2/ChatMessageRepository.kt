/*
 * Sends chat message calls to a local and a remote ChatRepository. Saving touches only the local
 * store, sendMessage returns the remote result, and receiveMessage updates the remote store before
 * the local one.
 */
package app.chat.data2

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

class ChatMessageRepository(
    val local: ChatRepository,
    val remote: ChatRepository,
) {

    suspend fun saveMessage(message: ChatMessage) {
        local.syncMessage(message)
    }

    suspend fun sendMessage(message: ChatMessage): Any? {
        local.markRead(message)
        return remote.markRead(message)
    }

    suspend fun receiveMessage(message: ChatMessage) {
        remote.retryMessage(message)
        local.retryMessage(message)
    }
}
