/*
 * Reads ids from the repository's loadHistory, adds the given chat id, and stores the result
 * through updateFavorites.
 */
package app.chat.actions

import app.chat.repository.ChatRepository
import app.usecase.UseCase

class MergeChatIdsAction(
    private val chatsManager: ChatRepository
) : UseCase<String, Unit>() {

    override suspend fun execute(params: String) = mergeChatIds(params)

    suspend fun mergeChatIds(chatId: String) {
        val chatIds = chatsManager.loadHistory()
        // The given id comes first, and any repeat of it in chatIds collapses because the result
        // is a Set.
        val ids = setOf(chatId) + chatIds
        chatsManager.updateFavorites(ids)
    }
}
