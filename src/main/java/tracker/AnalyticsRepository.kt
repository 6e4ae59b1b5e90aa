package tracker

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** The install tracker's event bus: tracker events are emitted into events and collected by trackerInit. */
class AnalyticsRepository {
    val events: SharedFlow<TrackerEvent> = MutableSharedFlow()

    /** How many times each tracker event has happened, by its name (the debugger's stat tab). */
    val infoMap = ConcurrentHashMap<String, Int>()

    /** Emits each event once it is counted in infoMap. */
    val flow = MutableSharedFlow<TrackerEvent>(extraBufferCapacity = 64)

    init {
        CoroutineScope(Dispatchers.Default).launch {
            events.collect {
                infoMap.merge(it.id.name, 1, Int::plus)
                flow.tryEmit(it)
            }
        }
    }
}
