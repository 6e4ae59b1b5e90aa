/*
 * Suspend callback that writes each received chat list into the repository's local source.
 */
package app.di

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat

public class ChatListLambda(@JvmField public val chatRepository: ChatRepository) : suspend (List<Chat>) -> Unit {

    override suspend fun invoke(chats: List<Chat>) {
        chatRepository.local.syncChats(chats)
    }
}
