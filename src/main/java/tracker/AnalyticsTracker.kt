package tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reports a tracker event on the repository's bus without blocking the caller. */
object AnalyticsTracker {
    fun track(repository: AnalyticsRepository, event: AliveEvent, extra: String? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            EventEmitter(repository, TrackerEvent(event, extra)).emit()
        }
    }
}

/** Reports event on this bus, as AnalyticsTracker.track does. */
fun AnalyticsRepository.report(event: AliveEvent) = AnalyticsTracker.track(this, event)

/** Writes an info line to the tracker log. */
internal fun logInfo(message: String) = TrackerLog.logInfo(message)
