package tracker

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The install tracker's event bus: tracker events are emitted into events and collected by trackerInit. */
class AnalyticsRepository {
    val events: SharedFlow<TrackerEvent> = MutableSharedFlow()

    /** How many times each tracker event has happened, by its name (the debugger's stat tab). */
    val infoMap = ConcurrentHashMap<String, Int>()

    /** Emits each event once it is counted in infoMap. */
    val flow = MutableSharedFlow<TrackerEvent>(extraBufferCapacity = 64)
}
