/*
 * Suspends on the event stats config sync job's load with NoParams. A throw from load skips the
 * message call.
 */
package app.sync

import logging.ErrorLogger
import app.usecase.NoParams

class EventStatsUpdater(
    private val dependencies: SyncOwner
) {

    suspend operator fun invoke() {
        dependencies.eventStats.configSyncJob.load(NoParams)
        ErrorLogger.d("Event stats have been updated")
    }
}
