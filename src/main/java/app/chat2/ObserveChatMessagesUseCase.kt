/*
 * Streams chats from the remote or local chat source, as the flag chooses, and drops consecutive
 * equal emissions.
 */
package app.chat2

import app.chat.data2.ChatMessageRepository
import app.di.ChatRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ObserveChatMessagesUseCase (
    private val chatsRepository: ChatRepository,
    private val chatMessagesRepository: ChatMessageRepository
) {
    operator fun invoke(isRemote: Boolean) =
        flow {
            // The outer flow emits once, so only one inner collection runs. The value passed on as
            // chatId is the result of lastMessageTime.
            emit(chatMessagesRepository.local.lastMessageTime())
        }.transformLatest { chatId ->
            val chatFlow = if (isRemote) {
                chatsRepository.remote.observeChats(chatId)
            } else {
                chatsRepository.local.observeChats(chatId)
            }
            emitAll(chatFlow.distinctUntilChanged())
        }
}
