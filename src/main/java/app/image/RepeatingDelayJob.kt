package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Helper for async processing which needs to repeat with delays between actions.
 * - [initialDelay]: delay before first run, ms, default - 0 (run immediately)
 * - Repeat [action] while the scope is active, waiting [period] ms between runs,
 *     if [period] <= 0, - one-time action, runs no cycles
 */
public fun CoroutineScope.repeatingJob(
    initialDelay: Long = 0L,
    period: Long = 0L,
    action: suspend () -> Unit
): Job = launch {
    // optional initial delay
    if (initialDelay > 0) delay(initialDelay)

    if (period <= 0L) {
        action()

        return@launch
    }

    // optional repetitions with period
    while (isActive) {
        // The action runs before each delay, so with period 1000 runs start at about 0, 1000 and
        // 2000 ms plus the action's own time.
        action()

        delay(period)
    }
}
