package app.sync

import app.chats.ErrorLogger
import app.domain.NoParams

class TimeUpdater(
    private val dependencies: SyncOwner
) {

    /**
     * Logs only after load returns; if it throws, the exception reaches the caller unlogged.
     */
    suspend operator fun invoke() {
        dependencies.loader.remote.load(NoParams)
        ErrorLogger.d("Time has been updated")
    }
}
