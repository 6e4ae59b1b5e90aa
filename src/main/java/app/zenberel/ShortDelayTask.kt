package app.zenberel

import kotlinx.coroutines.delay

/**
 * Suspends for 50 milliseconds, the pause between interstitial readiness checks.
 */
suspend fun shortDelayTask() {
    delay(50)
}
