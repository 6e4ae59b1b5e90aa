package app.push.notification

/** Something that keeps data for the signed-in user and drops it when the session ends. */
interface ClearDataContinuation {
    suspend fun clearData()
}
