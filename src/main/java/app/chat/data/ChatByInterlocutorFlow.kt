/*
 * Requests the chats for one interlocutor id and emits the matching chat or null; a failed
 * response throws UnexpectedError before anything is emitted.
 */
package app.chat.data

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.toChats
import app.error.UnexpectedError
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<Chat?>.emitChatByInterlocutor(
    service: ChatsService,
    id: String,
) {
    val params = mapOf("interlocutorId" to id)
    val response = service.getMessages(params)

    if (!response.success) {
        throw UnexpectedError(message = response.errorText)
    }

    val chats = response.toChats()
    // find returns the first chat whose id equals the given id, or null when none does.
    emit(chats.find { it.id == id })
}
