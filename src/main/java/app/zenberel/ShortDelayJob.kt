package app.zenberel

import kotlinx.coroutines.delay

/**
 * Suspends for 50 milliseconds, the pause between the settings waiter's polls.
 */
suspend fun shortDelayJob() {
    delay(50)
}
