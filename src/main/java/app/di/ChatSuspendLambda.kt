/*
 * Suspend callback that syncs a chat's messages into the local source and does nothing when the
 * chat is null.
 */
package app.di

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

public class ChatSuspendLambda(@JvmField public val repository: ChatRepository) : suspend (Chat?) -> Unit {

    override suspend fun invoke(chat: Chat?) {
        if (chat != null) {
            repository.local.syncChatMessages(chat)
        }
    }
}
