package app.offers2

import app.usecase.EmptyParams
import app.usecase.SuspendUseCase

class ChatsCountUseCase(private val chatsManager: ChatsManager) : SuspendUseCase<EmptyParams, Int>() {

    /**
     * Refreshes chats on every call and returns the refreshed count.
     */
    override suspend fun execute(parameters: EmptyParams): Int = chatsManager.refreshChats().size
}
