/*
 * Fetches one page of chats from the service and emits it as a single list; a failed response
 * throws UnexpectedError, so nothing is emitted.
 */
package app.chat.data

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote.toChats
import app.error.UnexpectedError
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun FlowCollector<List<Chat>>.emitChatList(
    service: ChatsService,
    lastId: Long?
) {
    val params = mutableMapOf<String, Any>().apply {
        // With a null lastId the map stays empty, so the request carries no lastId key.
        if (lastId != null) put("lastId", lastId)
    }
    val response = service.getMessages(params)

    if (!response.success) {
        throw UnexpectedError(message = response.errorText)
    }

    emit(response.toChats())
}
