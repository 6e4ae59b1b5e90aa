package app.retry

import Ea.F_2
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.di3.SessionInitializer
import billing.d
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.DispatcherHolder
import config.ConfigManager
import app.chat.dao.DatabaseCallable
import entity.UserActivityEntity
import data.sources.DataSourcePair
import kotlinx.coroutines.tasks.await
import local.ActivityDataSource
import local.EventCounter
import login.SessionCreator
import purchase.PurchaseParams
import session.SessionRequest
import tracking.UserActivity
import app.usecase.UseCase

// kind selects which operation this runner performs on source.
class TaskRunner(
    private val source: Any,
    private val kind: Int,
) : UseCase(5) {

    /**
     * Kind 1 clears the local side of the pair rather than deleting a messaging token.
     */
    constructor(eventsRepository: DataSourcePair) : this(eventsRepository, 1)

    /**
     * A param of the wrong type for the kind throws ClassCastException. Every kind above 5 saves
     * an activity event.
     */
    override suspend fun execute(param: Any?): Any = when (kind) {
        0, 1 -> {
            // This cast only checks the param type; its value is not used.
            param as DispatcherHolder
            deleteToken2()
        }
        2 -> {
            param as DispatcherHolder
            (source as ConfigManager).fetchValue("fake_buyers")
        }
        3 -> uploadPayload(param as PurchaseParams)
        4 -> {
            param as DispatcherHolder
            (source as FirebaseRemoteConfig).all.mapValues { it.value.asString() }
        }
        5 -> fetchConfig(param as SessionRequest)
        else -> saveEvent(param as UserActivity)
    }

    private suspend fun deleteToken2(): Any {
        if (kind == 0) {
            val messaging = source as FirebaseMessaging
            val taskR = messaging.deleteToken()
            // Suspends until the token deletion finishes. If the task fails, the error is rethrown
            // here.
            taskR.await()
            return Unit
        }

        val dataSourcePair = source as DataSourcePair
        dataSourcePair.local.clear()
        return Unit
    }

    private suspend fun uploadPayload(params: PurchaseParams) {
        val intValue = params.productId
        val dataSource = (source as d).c as d
        dataSource.o(intValue, params.purchaseToken, params.orderId)
    }

    private suspend fun fetchConfig(request: SessionRequest) {
        (source as SessionInitializer).startSession(request.token, SessionCreator.Basic)
    }

    private suspend fun saveEvent(activity: UserActivity) {
        val sessionHandler = (source as F_2).c as ActivityDataSource
        val type = activity.type
        val date = activity.date
        val intValue = activity.userId

        val element = UserActivityEntity(intValue, type, date)
        val eventCounter = sessionHandler.dao as EventCounter

        val runnable = DatabaseCallable(11, eventCounter, element)
        val database = eventCounter.database as RoomDatabase
        CoroutinesRoom.c(database, runnable)
    }
}
