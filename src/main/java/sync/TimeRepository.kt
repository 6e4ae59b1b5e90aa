package sync

import java.util.Date

/**
 * A place that keeps the server's date: the latest date it holds (null when it has none) and a new
 * one to keep.
 */
interface TimeRepository {

    suspend fun getLatestDate(): Date?

    fun setDate(date: Date)
}
