package retrying

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] up to [attempts] times. After a failure it waits, doubling the wait from
 * [initialDelayMillis] each time, and tries again only while [shouldRetry] holds; otherwise, and
 * after the last attempt, the failure is rethrown. Cancellation is never retried.
 */
suspend fun <T> withRetry(
    block: suspend () -> T,
    shouldRetry: suspend () -> Boolean,
    attempts: Int = 3,
    initialDelayMillis: Long = 1000,
): T {
    var wait = initialDelayMillis
    repeat(attempts - 1) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!shouldRetry()) throw e
        }
        delay(wait)
        wait *= 2
    }
    return block()
}
