package app.sync

import app.image.repeatingJob
import app.usecase.UseCase
import either.getOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logging.ErrorLogger
import stats.EventStatsManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * What the periodic sync updates: the user's events and their counts (EventStatsUpdater), which
 * raise the hub's badges and feed the events pop-up.
 */
class SyncOwner(val eventStats: EventStatsManager) {

    /**
     * Runs the updates now and then every [SYNC_PERIOD_MS] while [scope] lives; a failed update is
     * logged and the next one runs on time.
     */
    fun start(scope: CoroutineScope): Job = scope.repeatingJob(0L, SYNC_PERIOD_MS) {
        try {
            EventStatsUpdater(this)()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
    }

    companion object {
        const val SYNC_PERIOD_MS = 30_000L
    }
}

/** Runs the use case for its result; a failure is thrown to the caller. */
suspend fun <P, R : Any> UseCase<P, R>.load(params: P): R = invoke(params).getOrThrow()
