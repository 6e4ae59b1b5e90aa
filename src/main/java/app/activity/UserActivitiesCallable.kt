package app.activity

import activities.ActivityType
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import storage.room.UserActivityEntity
import java.util.Date
import java.util.concurrent.Callable

/**
 * Reads the user_activities rows that [statement] selects. [kind] tells the three queries apart
 * (from a start date, between two dates, all rows); their rows are read alike.
 */
class UserActivitiesCallable(
    private val dao: UserActivitiesDao,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<UserActivityEntity>> {

    override fun call(): List<UserActivityEntity> {
        val cursor = query(dao.database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val dateIndex = getColumnIndexOrThrow(cursor, "date")
            val rows = ArrayList<UserActivityEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // The type is stored by its name and the date in milliseconds.
                rows.add(
                    UserActivityEntity(
                        cursor.getInt(idIndex),
                        ActivityType.valueOf(cursor.getString(typeIndex)),
                        Date(cursor.getLong(dateIndex)),
                    )
                )
            }
            return rows
        } finally {
            cursor.close()
        }
    }

    /** The statement goes back to Room's pool once the flow that re-runs it is gone. */
    protected fun finalize() {
        statement.release()
    }
}
