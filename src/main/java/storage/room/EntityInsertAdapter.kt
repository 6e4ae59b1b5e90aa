/*
 * Builds the INSERT statement and binds one entity's fields to it for Room's insertion adapter,
 * with the kind fixed at construction choosing between the events table and the user activities
 * table. The entity and the owner are cast according to the kind, so both must match it or bind
 * throws ClassCastException.
 */
package storage.room

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.activity.UserActivitiesDao
import storage.room.UserActivityEntity
import events.LocalEvent

// Insert adapter (INSERT OR IGNORE) for LocalEvent (kind 0) and UserActivityEntity rows.
internal class EntityInsertAdapter(private val owner: Any, db: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(db) {

    override fun createQuery(): String {
        return when (kind) {
            // nullif binds an id of 0 as NULL (0 becomes NULL, 7 stays 7), so a row whose id is 0
            // is inserted without one for the database to fill in; with OR IGNORE a row that
            // breaks a constraint is skipped without an error.
            0 -> "INSERT OR IGNORE INTO `events` (`id`,`event`,`date`) VALUES (nullif(?, 0),?,?)"
            else -> "INSERT OR IGNORE INTO `user_activities` (`id`,`type`,`date`) VALUES (nullif(?, 0),?,?)"
        }
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val e = entity as LocalEvent
                statement.bindLong(1, e.id.toLong())
                statement.bindString(2, e.event)
                // The bound value is the date's epoch millis.
                statement.bindLong(3, (owner as EventsDao).dateConverter.toTimestamp(e.date))
            }
            else -> {
                val e = entity as UserActivityEntity
                statement.bindLong(1, e.id.toLong())
                // The type is stored as the name the DAO's converter gives it.
                statement.bindString(2, (owner as UserActivitiesDao).typeConverter.toName(e.type))
                statement.bindLong(3, (owner as UserActivitiesDao).dateConverter.toTimestamp(e.date))
            }
        }
    }
}
