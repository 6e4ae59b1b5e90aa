package stats

import app.usecase.NoParams
import app.usecase.UseCase
import billing.FlowUseCase

/**
 * The user's events (likes, visits, messages) and their counts: sync fetches what came from the
 * server and counts it, tracker hands the received events to whoever observes them, and clear
 * drops the events still waiting locally when the session ends.
 */
class EventStatsManager(
    private val sync: UseCase<Any?, Any>,
    val tracker: FlowUseCase<NoParams, Any?>,
    private val clearLocal: UseCase<Any?, Any>,
    private val reset: UseCase<Any?, Any>,
) {

    /** The sync of the events and their counts, which the periodic sync runs (EventStatsUpdater). */
    val configSyncJob: UseCase<Any?, Any> get() = sync

    /** A failure is not passed on: the session ends whether or not the events could be dropped. */
    suspend fun clear() {
        clearLocal(NoParams)
    }
}
