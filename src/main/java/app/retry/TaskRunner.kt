/*
 * Runs one of several unrelated background operations through a single UseCase, picked by the kind
 * given at construction and applied to the untyped source. execute casts both source and param to
 * the types that kind expects, so a mismatched pairing fails with a cast exception instead of
 * returning. Kinds 0 and 1 share a helper that branches on kind again. Kind 3 reports failure by
 * throwing, and the fallback branch writes an activity row through Room.
 */
package app.retry

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.activity.UserActivitiesDao
import app.activity.UserActivitiesLocalSource
import app.data.AppDataManager
import app.di3.SessionInitializer
import app.billing3.VerifyPurchaseApi
import billing.result.VerificationError
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.usecase.NoParams
import config.ConfigManager
import app.chat.dao.DatabaseCallable
import storage.room.UserActivityEntity
import data.sources.DataSourcePair
import kotlinx.coroutines.tasks.await
import session.SessionCreator
import purchase.PurchaseParams
import session.SessionRequest
import tracking.UserActivity
import app.usecase.UseCase

// kind selects which operation this runner performs on source.
class TaskRunner(
    private val source: Any,
    private val kind: Int,
) : UseCase<Any?, Any>(5) {

    /**
     * Kind 1 makes execute reset the pair's local side, and callers must pass NoParams.
     */
    constructor(eventsRepository: DataSourcePair) : this(eventsRepository, 1)

    override suspend fun execute(param: Any?): Any = when (kind) {
        0, 1 -> {
            param as NoParams
            deleteToken2()
        }
        2 -> {
            param as NoParams
            (source as ConfigManager).fetchValue("fake_buyers")
        }
        3 -> uploadPayload(param as PurchaseParams)
        4 -> {
            param as NoParams
            (source as FirebaseRemoteConfig).all.mapValues { it.value.asString() }
        }
        5 -> fetchConfig(param as SessionRequest)
        else -> saveEvent(param as UserActivity)
    }

    private suspend fun deleteToken2(): Any {
        // Kind 0 suspends until the token deletion task finishes. A failed task makes await throw,
        // so the error reaches the caller of execute.
        if (kind == 0) {
            val messaging = source as FirebaseMessaging
            val taskR = messaging.deleteToken()
            taskR.await()
            return Unit
        }

        val dataSourcePair = source as DataSourcePair
        dataSourcePair.local.reset()
        return Unit
    }

    private suspend fun uploadPayload(params: PurchaseParams) {
        val intValue = params.productId
        // A null orderId is sent as an empty string.
        val purchase = (source as VerifyPurchaseApi).verifyPurchase(intValue, params.purchaseToken, params.orderId.orEmpty())
        // Returns normally only on success. Otherwise the server's code and text are carried in
        // VerificationError.
        if (!purchase.success) {
            throw VerificationError(purchase.errorCode, purchase.errorText)
        }
    }

    private suspend fun fetchConfig(request: SessionRequest) {
        (source as SessionInitializer).startSession(request.placement, SessionCreator.Basic)
    }

    private suspend fun saveEvent(activity: UserActivity) {
        val sessionHandler = (source as AppDataManager).activitySource as UserActivitiesLocalSource
        val type = activity.type
        val date = activity.date
        val intValue = activity.id

        val element = UserActivityEntity(intValue, type, date)
        val eventCounter = sessionHandler.dao as UserActivitiesDao

        val runnable = DatabaseCallable(11, eventCounter, element)
        val database = eventCounter.database as RoomDatabase
        // The second argument is true, so the callable runs inside a database transaction and this
        // call suspends until it completes.
        CoroutinesRoom.execute(database, true, runnable)
    }
}
