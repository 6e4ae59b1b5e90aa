/*
 * Suspends on the chat repository's user cache load. The message call after it runs only if the
 * load returns.
 */
package app.sync

import logging.ErrorLogger
import app.usecase.NoParams

class ChatsUpdater(
    private val dependencies: SyncOwner
) {

    suspend operator fun invoke() {
        dependencies.chatRepository.userCache.load(NoParams)
        ErrorLogger.d("Chats have been updated")
    }
}
