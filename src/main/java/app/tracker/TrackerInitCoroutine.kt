package app.tracker

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.trackerInit() {

    // Emits a copy only when an install guid already exists.
    val installGuid = TrackerGlobals.installManager.state.installGuid
    if (installGuid != null) {
        TrackerGlobals.installDataFlow.emit(TrackerGlobals.installManager.state.copy())
    }

    // keeps collecting tracker events for as long as the scope lives
    TrackerGlobals.flowHolder.events.collect { handleTrackerEvent(it) }
}
