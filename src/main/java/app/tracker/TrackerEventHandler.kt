package app.tracker

import tracker.AliveEvent
import tracker.TrackerEvent

/** Handles one event from the tracker's bus: new tracker data is published as a copy on installDataFlow. */
internal suspend fun handleTrackerEvent(event: TrackerEvent) {
    if (event.id == AliveEvent.TRACKER_TRACKER_DATA_AVAILABLE) {
        TrackerGlobals.installDataFlow.emit(TrackerGlobals.installManager.state.copy())
    }
}
