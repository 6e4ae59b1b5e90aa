/*
 * Suspends on the loader's remote load, which it reaches through SyncOwner. A throw skips the
 * message call.
 */
package app.sync

import logging.ErrorLogger
import app.usecase.NoParams

class TimeUpdater(
    private val dependencies: SyncOwner
) {

    suspend operator fun invoke() {
        dependencies.loader.remote.load(NoParams)
        ErrorLogger.d("Time has been updated")
    }
}
