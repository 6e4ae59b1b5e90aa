/*
 * Records a named analytics event: execute delegates to saveEvent, which builds an AnalyticsEvent
 * stamped with the clock's current value and inserts it into the storage side of EventDispatchers,
 * logging before and after the insert.
 */
package analytics.events

import analytics.storage.EventDispatchers
import app.events.AnalyticsEvent
import logging.ErrorLogger
import time.TimeManager as ClockService
import app.usecase.UseCase

class MatcheteEventRecorder(
    val clock: ClockService,
    val eventStorage: EventDispatchers,
) : UseCase<String, Unit>(5) {

    override suspend fun execute(params: String) = saveEvent(params)

    suspend fun saveEvent(name: String) {
        val event = AnalyticsEvent(
            0,
            name,
            timestamp = clock.load()
        )
        ErrorLogger.d("An event($event) has been created for Matchete")
        eventStorage.storage.insertEvent(event)
        ErrorLogger.d("An event($name) has been added to storage for Matchete")
    }
}
