package storage.room

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/** The DAO of the events table: single and list inserts and its queries run on this database. */
class EventsDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val dateConverter = DateConverter()

    /** Inserts one event row, skipping one whose id is already stored. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Any> = EntityInsertAdapter(this, database, 0)

    /** Inserts a list of event rows the same way. */
    @JvmField
    val listInsertAdapter: EntityInsertionAdapter<Any> = EntityInsertAdapter(this, database, 0)
}
