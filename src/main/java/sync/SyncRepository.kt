/*
 * Gives a date from a local or remote TimeRepository, copying any remote date into the local one.
 * getDateOrDefault falls back to the current time when neither source has one.
 */
package sync

import java.util.Date

class SyncRepository(
    private val local: TimeRepository,
    private val remote: TimeRepository
) {

    suspend fun fetchDate(): Date? {
        val result = remote.getLatestDate()
        if (result != null) {
            local.setDate(result)
        }
        return result
    }

    suspend fun getDateOrDefault(fromServer: Boolean): Date =
        if (fromServer) {
            fetchDate()
        } else {
            local.getLatestDate() ?: fetchDate()
        } ?: Date()
}
