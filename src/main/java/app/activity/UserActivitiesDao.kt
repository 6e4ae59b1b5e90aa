package app.activity

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import storage.room.ActivityTypeConverter
import storage.room.DateConverter
import storage.room.EntityInsertAdapter

/** The DAO of the user_activities table: its queries and inserts run on this database. */
class UserActivitiesDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val typeConverter = ActivityTypeConverter()

    @JvmField
    val dateConverter = DateConverter()

    /** Inserts activity rows, skipping one whose id is already stored. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Any> = EntityInsertAdapter(this, database, 1)
}
