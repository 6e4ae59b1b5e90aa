/*
 * Waits ten seconds, then starts the install job with the flag true.
 */
package app.tracker2

import kotlinx.coroutines.delay

class DelayedEnableContinuation(
    private val tracker: InstallTracker
) {
    suspend operator fun invoke() {
        delay(10_000)
        tracker.startInstallJob(true)
    }
}
