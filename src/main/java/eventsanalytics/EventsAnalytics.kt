package eventsanalytics

import analytics.events.MatcheteEventRecorder
import analytics.events.MatcheteEventSender
import app.usecase.NoParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import matchete.MatcheteClient

/**
 * The Matchete analytics of the app's scope: [recorder] stores each event, [sender] sends the
 * stored ones to the server.
 */
class EventsAnalytics(
    val scope: CoroutineScope,
    val sender: MatcheteEventSender,
    val recorder: MatcheteEventRecorder,
) : MatcheteClient {

    /** Stores the event, then sends what is stored (when the user consented), off the caller. */
    override fun sendInitialEvents(name: String) {
        scope.launch(Dispatchers.IO) {
            recorder(name)
            sender(NoParams)
        }
    }
}
