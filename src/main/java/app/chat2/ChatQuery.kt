/*
 * Builds a Flow picked by type. The choices are one chat observed remotely or locally, a chat's
 * messages, a data source, the credit value, or user activities read straight from Room within an
 * optional date range. The three secondary constructors set type 0, 1 or 2 for their source, so
 * types 3 and above come only from the primary constructor. params is cast differently per type:
 * ChatForceParams for 0, a String for 1, DateRangeParams for the last branch, and ignored for 2
 * and 3.
 */
package app.chat2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.params.DateRangeParams
import app.activity.UserActivitiesCallable
import app.activity.UserActivitiesDao
import app.activity.UserActivitiesLocalSource
import app.chat.data2.ChatMessageRepository
import app.credits.CreditsManager
import app.credits.creditsFlow
import app.data.AppDataManager
import app.di.ChatFlowLambda
import app.di.ChatSuspendLambda
import app.di.ChatRepository
import app.home.tasks.IndexedFlow
import billing.FlowUseCase
import data.sources.DataSourcePair
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class ChatQuery(
    private val source: Any?,
    private val type: Int
) : FlowUseCase<Any?, Any?>() {

    constructor(chatsRepository: ChatRepository) : this(chatsRepository, 0)

    constructor(chatMessagesRepository: ChatMessageRepository) : this(chatMessagesRepository, 1)

    constructor(eventsRepository: DataSourcePair) : this(eventsRepository, 2)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(params: Any?): Flow<Any?> = when (type) {
        0 -> {
            (params as ChatForceParams).let { params2 ->
                val repository = source as ChatRepository
                val chatId = params2.chatId
                // When force is set, remote updates pass through ChatSuspendLambda and then
                // transformLatest with ChatFlowLambda, which cancels work on an older update once
                // a newer one arrives. Otherwise the local copy is observed directly.
                if (params2.force) {
                    repository.remote.observeChat(chatId)
                        .onEach(ChatSuspendLambda(repository))
                        .transformLatest(ChatFlowLambda(repository, chatId, 0))
                } else {
                    repository.local.observeChat(chatId)
                }
            }
        }
        // distinctUntilChanged drops an emission that equals the one just before it.
        1 -> {
            (source as ChatMessageRepository).local.observeChat(params as String).distinctUntilChanged()
        }
        2 -> {
            (source as DataSourcePair).local.asFlow()
        }
        3 -> {
            creditsFlow(source as CreditsManager)
        }
        else -> {
            (params as DateRangeParams).let { dateRangeParams ->
                val dao = ((source as AppDataManager).activitySource as UserActivitiesLocalSource).dao as UserActivitiesDao
                val startDate = dateRangeParams.startDate
                val endDate = dateRangeParams.endDate
                // The SQL follows the bounds that are set. A start alone gives date >= start, and
                // both bounds give an inclusive range. With no start, every row is returned, even
                // if an end date is set. Each bound is passed as the Long from its time property.
                val flow = if (startDate != null) {
                    if (endDate == null) {
                        // The count given with the query equals the number of ? placeholders
                        // bound below: 1 here, 2 and 0 in the other branches.
                        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_activities WHERE date >= ?", 1)
                        statement.bindLong(1, startDate.time)
                        val tableNames = arrayOf("user_activities")
                        // Listing user_activities makes Room re-run the query and emit again
                        // whenever that table changes, and false means the read is not wrapped in
                        // a transaction.
                        CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, tableNames, UserActivitiesCallable(dao, statement, 0))
                    } else {
                        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_activities WHERE date >= ? AND date <= ?", 2)
                        statement.bindLong(1, startDate.time)
                        statement.bindLong(2, endDate.time)
                        val tableNames = arrayOf("user_activities")
                        CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, tableNames, UserActivitiesCallable(dao, statement, 1))
                    }
                } else {
                    val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_activities", 0)
                    val tableNames = arrayOf("user_activities")
                    CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, tableNames, UserActivitiesCallable(dao, statement, 2))
                }
                IndexedFlow(flow, 29)
            }
        }
    }
}
