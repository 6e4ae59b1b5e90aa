/*
 * Transforms a chat list for mode 0 by passing a non-empty list through unchanged. An empty list
 * switches to the remote stream: each remote list is written locally, then the local stream is
 * followed through a mode-1 copy of this class. Any other mode ignores its input and emits the
 * local chats for chatId.
 */
package app.di

import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

public class ChatIdsFlowLambda(
    @JvmField public val chatRepository: ChatRepository,
    @JvmField public val chatId: Long?,
    @JvmField public val mode: Int
) : suspend (FlowCollector<List<Chat>>, List<Chat>) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(collector: FlowCollector<List<Chat>>, chats: List<Chat>) {
        when (mode) {
            0 -> {
                // Nothing cached: load from remote, store locally, then follow the local data
                val source: Flow<List<Chat>> = if (chats.isEmpty()) {
                    chatRepository.remote.observeChats(chatId)
                        .onEach(ChatListLambda(chatRepository))
                        .transformLatest(ChatIdsFlowLambda(chatRepository, chatId, 1))
                } else {
                    flowOf(chats)
                }
                collector.emitAll(source)
            }
            else -> collector.emitAll(chatRepository.local.observeChats(chatId))
        }
    }
}
