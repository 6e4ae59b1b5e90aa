/*
 * Enqueues one WorkManager request per execute call, and the type fixed at construction picks the
 * worker class and how params is read. Types 0 and 1 enqueue unique work that needs a connected
 * network and retries with exponential backoff starting at 100 ms. Types 2, 3, 4 and any other
 * value enqueue plain one-time requests that carry only input data. The params value must match
 * the type: a String for 0, 2 and 3, UpdatePhotoParams for 4 and SendMessageParams for every other
 * value except 1, which ignores it.
 */
package app.retry

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.chat2.SendMessageParams
import app.chat2.UpdatePhotoParams
import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.DeleteChatMessageWorker
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.ResendChatMessageWorker
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.SendPhotoChatMessageWorker
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.worker.SendTextChatMessageWorker
import com.evrevel.love.dating.meet.friends.push.manager.internal.data.common.SendPushClickWorker
import com.evrevel.love.dating.meet.friends.push.manager.internal.data.common.SendTokenWorker
import java.util.concurrent.TimeUnit

/**
 * Enqueues chat and push work requests; [type] selects which request [execute] schedules.
 */
class MessageWorkScheduler(
    @JvmField val workManager: WorkManager,
    @JvmField val type: Int
) : UseCase<Any?, Unit>(5) {

    /**
     * Accepts the implementation class and upcasts it, so both constructors end up with the same
     * state.
     */
    constructor(workManager: WorkManagerImpl, type: Int) : this(workManager as WorkManager, type)

    override suspend fun execute(params: Any?): Unit {
        when (type) {
            0 -> {
                // A params value that is not a String throws ClassCastException here, and each
                // other cast below fails the same way.
                val clickId = params as String
                val data = workDataOf(
                    PARAM_CLICK_ID to clickId
                )
                // The unique name is the prefix plus the click id, so click id "42" gives
                // "SendPushClickWorker_42". APPEND chains the new request after any unfinished one
                // with that name, so repeated sends for one click id run in order and none are
                // dropped.
                workManager.enqueueUniqueWork(
                    "$WORK_NAME_PUSH_CLICK$clickId",
                    ExistingWorkPolicy.APPEND,
                    OneTimeWorkRequest.Builder(SendPushClickWorker::class.java)
                        .setInputData(data)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 100, TimeUnit.MILLISECONDS)
                        .build()
                )
            }
            1 -> {
                // The name is fixed and REPLACE cancels any unfinished token request before it
                // adds this one, so only the latest request is left to run.
                workManager.enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(SendTokenWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 100L, TimeUnit.MILLISECONDS)
                        .build()
                )
            }
            2 -> {
                val messageId = params as String
                val data = workDataOf(
                    "message_id" to messageId
                )
                // No unique name is used, so two calls with the same message id enqueue two
                // separate requests. No constraints are set either, so the request can start
                // without a network.
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(DeleteChatMessageWorker::class.java)
                        .setInputData(data)
                        .build()
                )
            }
            3 -> {
                val messageId = params as String
                val data = workDataOf(
                    "message_id" to messageId
                )
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(ResendChatMessageWorker::class.java)
                        .setInputData(data)
                        .build()
                )
            }
            4 -> {
                val updatePhotoParams = params as UpdatePhotoParams
                // The photo URI is stored as its string form, because work Data only holds
                // primitives, strings and arrays of them.
                val data = workDataOf(
                    "id" to updatePhotoParams.id,
                    "chat_id" to updatePhotoParams.chatId,
                    "photo_uri" to updatePhotoParams.photoUri.toString()
                )
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(SendPhotoChatMessageWorker::class.java)
                        .setInputData(data)
                        .build()
                )
            }
            else -> {
                val sendMessageParams = params as SendMessageParams
                // The text is trimmed before it is stored, so "  hi " is enqueued as "hi". The id
                // and chat id are stored as given.
                val data = workDataOf(
                    "id" to sendMessageParams.id,
                    "text" to sendMessageParams.text.trim(),
                    "chat_id" to sendMessageParams.chatId,
                )
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(SendTextChatMessageWorker::class.java)
                        .setInputData(data)
                        .build()
                )
            }
        }
    }

    /**
     * The names and key used only by the unique push-click and token branches.
     */
    companion object {
        private const val WORK_NAME = "UpdateTokenWorker"

        private const val WORK_NAME_PUSH_CLICK = "SendPushClickWorker_"
        private const val PARAM_CLICK_ID = "click_id"
    }
}
