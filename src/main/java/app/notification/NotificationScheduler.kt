/*
 * Produces event items from the event tracker's stream, which is wrapped so that its failures are
 * logged. The items pass through two NotificationFilterFlow stages and then wait before each one
 * goes downstream. The wait is "notification_interval_freq" milliseconds when
 * "notification_interval" is on, and otherwise a random number of whole seconds.
 */
package app.notification

import app.image.randomInt
import app.photo2.PhotoUrlBuilder
import app.prefs.StatsStore
import billing.FlowUseCase
import config.ConfigManager
import flow.collect.TransformFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.usecase.NoParams
import eventmodels.EventItem
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger
import stats.EventStatsManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NotificationScheduler(val imageManager: PhotoUrlBuilder,
                            val configManager: ConfigManager,
                            val settingsManager: StatsStore,
                            val eventStatsManager: EventStatsManager) : FlowUseCase<NoParams, EventItem>() {

    companion object {
        /**
         * One second as milliseconds, 1000; the random pause is a multiple of it.
         */
        private val intervalMillis = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

    }

    override fun createFlow(params: NoParams): Flow<EventItem> {

        // A failure of the events' source ends the stream; it is logged, not passed on.
        val onError: suspend FlowCollector<Any?>.(Throwable) -> Unit = { ErrorLogger.e(it) }
        val events = TransformFlow(4, eventStatsManager.tracker.observe(NoParams), onError)
        // the second filter stage applies the launch-date notification delay
        val filtered = NotificationFilterFlow(NotificationFilterFlow(events, this, 0), this, 1)
        return filtered
            .onEach {
                if (configManager.getBoolean("notification_interval")) {
                    val interval =
                        configManager.getLong("notification_interval_freq")
                    delay(interval)
                } else {
                    // If randomInt returns 1 this waits 1000 ms; if it returns 0 the item goes on
                    // at once.
                    val sleep = randomInt(0, 2) * intervalMillis
                    delay(sleep)
                }
            }
    }


}
