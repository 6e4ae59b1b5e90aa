package tracker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The install tracker's event bus: tracker events are emitted into events and collected by trackerInit. */
class AnalyticsRepository {
    val events: SharedFlow<TrackerEvent> = MutableSharedFlow()
}
