package app.dispatch

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.dao.DatabaseCallable as DaoCallable
import app.events.AnalyticsEvent as PageEvent
import events.LocalEvent as PageEventEntity
import net.sync.SyncApi as PagesApi
import storage.room.EventsDao as EventDao

// The app's part of DispatchHolder.kt: the Matchete events' store (kind 9, over the events DAO)
// and sender (kind 10, over SyncApi). The given file's other kinds are library internals merged
// in (Play Billing, Crashlytics, Kotlin reflect, OMID, Glide, Firebase Messaging, ad SDKs) and
// build from nowhere; the given file stays out of the build.
/**
 * Each method casts target to the type it needs, so it works only on an instance built with a
 * matching constructor and kind; any other instance fails with ClassCastException or
 * UnsupportedOperationException.
 */
class DispatchHolder {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 9 backs insertAll, insertEvent and loadEvents. sendPages rejects it.
     */
    constructor(dao: EventDao) {
        this.kind = 9
        this.target = dao
    }

    suspend fun insertAll(vararg items: PageEvent) {
        when (kind) {
            9 -> {
                val list = ArrayList<PageEventEntity>(items.size)
                for (item in items) {
                    list.add(PageEventEntity(item.id, item.name, item.timestamp))
                }
                val dao = target as EventDao
                val block = DaoCallable(6, dao, list)
                // The sender calls this with the events it has sent: kind 6 takes them out of the
                // store (EventsDao.listInsertAdapter), so they don't go out again. The DAO result is
                // discarded.
                CoroutinesRoom.execute(dao.database, true, block)
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    suspend fun sendPages(vararg items: PageEvent) {
        when (kind) {
            9 -> {
                throw UnsupportedOperationException()
            }
            else -> {
                val pages = ArrayList<Any?>(items.size)
                for (item in items) {
                    pages.add(item.name)
                }
                val body = mapOf("pages" to pages)
                val apiService = target as PagesApi
                apiService.postPages(body)
            }
        }
    }

    suspend fun insertEvent(event: PageEvent) {
        when (kind) {
            9 -> {
                val entity = PageEventEntity(event.id, event.name, event.timestamp)
                val eventDao = target as EventDao
                val block = DaoCallable(5, eventDao, entity)
                CoroutinesRoom.execute(eventDao.database, true, block)
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }

    suspend fun loadEvents(): List<PageEvent> {
        when (kind) {
            9 -> {
                val eventDao = target as EventDao
                // Rows come back ordered by date, oldest first.
                val sql = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY date", 0)
                val cancellationSignal = CancellationSignal()
                val block = DaoCallable(7, eventDao, sql)
                val result = CoroutinesRoom.execute(eventDao.database, false, cancellationSignal, block)
                val vs = result as Iterable<*>
                val items = ArrayList<PageEvent>()
                for (item in vs) {
                    val entity = item as PageEventEntity
                    items.add(PageEvent(entity.id, entity.event, entity.date))
                }
                return items
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
    }
}
