package app.sync.sender

import app.credits.CreditAction
import ads.AdsPlacement
import app.chat2.ChatBackgroundTask
import app.chat2.ChatQuery
import either.asEnd
import app.usecase.DispatcherHolder
import app.prefetch.ObjectParams
import app.prefetch.PrefetchTask
import app.prefetch.ValueParams
import app.usecase.execute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each send runs its own task and throws the result's failure. Objects go through
 * store and values go through dispatcher.
 */
class MessageSender(
    private val scope: ChatBackgroundTask,
    private val dispatcher: PrefetchTask,
    private val state: ChatQuery,
    extraTask: PrefetchTask,
    private val store: PrefetchTask
) {

    suspend fun sendObject(objectId: String, type: CreditAction) {
        val result = store.execute(ObjectParams(objectId, type))
        result.asEnd()
    }

    suspend fun sendValue(value: Int, type: AdsPlacement) {
        val result = dispatcher.execute(ValueParams(value, type))
        result.asEnd()
    }

    suspend fun warmUp() {
        val result = scope.execute(DispatcherHolder)
        result.asEnd()
    }

    /** The user's credits balance as stored on the device, now and after each change. */
    fun observeCredits(): Flow<Int> = state(null).map { it as Int }
}
