/*
 * Builds the UPDATE statement and binds an entity to it for Room's update adapter, choosing the
 * events or user activities table by the kind fixed at construction. Each row is found by its own
 * id, and every column, id included, is rewritten with the entity's values. The entity and the
 * owner are cast according to the kind and must match it.
 */
package storage.room

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.activity.UserActivitiesDao
import storage.room.UserActivityEntity
import events.LocalEvent

// Update adapter (UPDATE OR ABORT) for LocalEvent (kind 0) and UserActivityEntity rows.
internal class EntityUpdateAdapter(private val owner: Any, db: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(db) {

    override fun createQuery(): String {
        return when (kind) {
            // OR ABORT makes a constraint violation fail the statement with an exception, unlike
            // the insert adapter's OR IGNORE.
            0 -> "UPDATE OR ABORT `events` SET `id` = ?,`event` = ?,`date` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `user_activities` SET `id` = ?,`type` = ?,`date` = ? WHERE `id` = ?"
        }
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val e = entity as LocalEvent
                statement.bindLong(1, e.id.toLong())
                statement.bindString(2, e.event)
                // The bound value is the date's epoch millis; owner must be the events DAO.
                statement.bindLong(3, (owner as EventsDao).dateConverter.toTimestamp(e.date))
                // Parameter 4 is the WHERE id and gets the same value as parameter 1, so the id
                // column is rewritten with its current value.
                statement.bindLong(4, e.id.toLong())
            }
            else -> {
                val e = entity as UserActivityEntity
                statement.bindLong(1, e.id.toLong())
                statement.bindString(2, (owner as UserActivitiesDao).typeConverter.toName(e.type))
                statement.bindLong(3, (owner as UserActivitiesDao).dateConverter.toTimestamp(e.date))
                statement.bindLong(4, e.id.toLong())
            }
        }
    }
}
