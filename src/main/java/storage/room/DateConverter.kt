package storage.room

import java.util.Date

/** Room's converter between a Date and the epoch milliseconds stored in its column. */
class DateConverter {
    fun toTimestamp(date: Date): Long = date.time
}
