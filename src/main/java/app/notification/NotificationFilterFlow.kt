package app.notification

import eventmodels.EventItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stage of the events pop-up's stream. Kind 0 lets through only the user's events (likes,
 * visits, messages), the things the pop-up can show; any other kind holds events back while the
 * launch-date delay of [config] runs (NotificationDelayCollector).
 */
class NotificationFilterFlow(
    private val upstream: Flow<Any?>,
    private val config: NotificationScheduler,
    private val kind: Int
) : Flow<EventItem> {

    override suspend fun collect(collector: FlowCollector<EventItem>) {
        when (kind) {
            0 -> upstream.collect { value ->
                if (value is EventItem) {
                    collector.emit(value)
                }
            }
            else -> upstream.collect(NotificationDelayCollector(ForwardCollector(collector), config))
        }
    }

    /** Passes on what the delay stage forwards; only events reach it. */
    private class ForwardCollector(private val downstream: FlowCollector<EventItem>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            downstream.emit(value as EventItem)
        }
    }
}
