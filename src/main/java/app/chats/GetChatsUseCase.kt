package app.chats

import app.usecase.NoParams
import either.getOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The chats search's source: the chats list's rows (ChatsUseCase), each list as it comes; a
 * failure is thrown into the collector.
 */
class GetChatsUseCase(private val chatsUseCase: ChatsUseCase) {

    operator fun invoke(params: NoParams): Flow<List<ChatItem>> =
        chatsUseCase(params).map { it.getOrThrow() }
}
