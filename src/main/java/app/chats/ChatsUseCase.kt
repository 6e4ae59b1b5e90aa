package app.chats

import app.chat.model.ChatItem
import app.chat.model.toChatItem
import app.di.ChatsRepository
import app.usecase.NoParams
import billing.FlowUseCase
import either.ApiResponse
import either.Left
import either.Right
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The chats list: every stored chat with messages, as list rows, the chat with the newest message
 * first (the order of SortComparator kind 7), again on each change. A failure comes as Left once and
 * ends the flow.
 */
class ChatsUseCase(private val chatsRepository: ChatsRepository) :
    FlowUseCase<NoParams, ApiResponse<List<ChatItem>, Throwable>>() {

    override fun createFlow(params: NoParams): Flow<ApiResponse<List<ChatItem>, Throwable>> =
        chatsRepository.observeChats(null)
            .map<List<com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat>, ApiResponse<List<ChatItem>, Throwable>> { chats ->
                Right(chats.mapNotNull { it.toChatItem() }.sortedByDescending { it.message.date })
            }
            .catch { emit(Left(it)) }
}
