package eventsanalytics

import analytics.events.MatcheteEventRecorder
import analytics.events.MatcheteEventSender
import kotlinx.coroutines.CoroutineScope

/**
 * The Matchete analytics of the app's scope: [recorder] stores each event, [sender] sends the
 * stored ones to the server.
 */
class EventsAnalytics(
    val scope: CoroutineScope,
    val sender: MatcheteEventSender,
    val recorder: MatcheteEventRecorder,
)
