package storage.room

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import events.LocalEvent

/** The DAO of the events table: its single insert, the removal of sent rows and its queries run on this database. */
class EventsDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val dateConverter = DateConverter()

    /** Inserts one event row, skipping one whose id is already stored. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Any> = EntityInsertAdapter(this, database, 0)

    /**
     * Takes the list of events that the sender has sent (DatabaseCallable kind 6, after sendPages)
     * out of the table by id, so that each event goes out once.
     */
    @JvmField
    val listInsertAdapter: EntityDeletionOrUpdateAdapter<Any> = object : EntityDeletionOrUpdateAdapter<Any>(database) {
        override fun createQuery() = "DELETE FROM `events` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            statement.bindLong(1, (entity as LocalEvent).id.toLong())
        }
    }
}
