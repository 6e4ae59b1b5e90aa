package app.sync

import app.chat.repository.ChatRepository
import app.image.repeatingJob
import app.sync.sender.MessageSender
import app.usecase.UseCase
import either.getOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logging.ErrorLogger
import stats.EventStatsManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * What the periodic sync updates: the user's events and their counts (EventStatsUpdater), which
 * raise the hub's badges and feed the events pop-up; the chats, with what came since the latest
 * stored message (ChatsUpdater); the credits (CreditsUpdater).
 */
class SyncOwner(
    val eventStats: EventStatsManager,
    val chatRepository: ChatRepository,
    val messageSender: MessageSender,
) {

    /**
     * Runs the updates now and then every [SYNC_PERIOD_MS] while [scope] lives; a failed update is
     * logged and the next one runs on time.
     */
    fun start(scope: CoroutineScope): Job = scope.repeatingJob(0L, SYNC_PERIOD_MS) {
        for (update in listOf(EventStatsUpdater(this)::invoke, ChatsUpdater(this)::invoke, CreditsUpdater(this)::invoke)) {
            try {
                update()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorLogger.e(e)
            }
        }
    }

    companion object {
        const val SYNC_PERIOD_MS = 30_000L
    }
}

/** Runs the use case for its result; a failure is thrown to the caller. */
suspend fun <P, R : Any> UseCase<P, R>.load(params: P): R = invoke(params).getOrThrow()
