/*
 * Emits its one fixed event into the repository's events, cast to MutableSharedFlow.
 */
package tracker

import kotlinx.coroutines.flow.MutableSharedFlow

class EventEmitter(private val source: AnalyticsRepository, private val event: TrackerEvent) {

    @Suppress("UNCHECKED_CAST")
    suspend fun emit() {
        (source.events as MutableSharedFlow<TrackerEvent>).emit(event)
    }
}
