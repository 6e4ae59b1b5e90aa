/*
 * Uploads stored analytics events once cookie consent is given. execute runs sendPendingEvents
 * under the mutex. That method checks consent, loads every stored event, hands them all to one
 * sendPages call on the sync side and then passes the same array to insertAll on the storage side.
 */
package analytics.events

import analytics.storage.EventDispatchers
import app.cookies.CookieStore
import logging.ErrorLogger
import app.usecase.EmptyParams
import app.usecase.UseCase
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MatcheteEventSender(
    val cookieStore: CookieStore,
    val eventStorage: EventDispatchers,
) : UseCase<EmptyParams, Unit>(5) {

    /** One send at a time: an overlapping send waits, then finds only what is still stored. */
    private val sending = Mutex()

    override suspend fun execute(params: EmptyParams) = sending.withLock { sendPendingEvents() }

    suspend fun sendPendingEvents() {
        // Only the first emitted value counts. An empty flow gives null, and null or false skips
        // sending with no log.
        val sendEvents = cookieStore.observeConsent("cookies").firstOrNull()
        if (sendEvents == true) {
            ErrorLogger.d("Trying to send events to Matchete")
            val events = eventStorage.storage.loadEvents()
            if (events.isEmpty()) {
                ErrorLogger.d("No events for sending to Matchete...")
                return
            }

            val eventsArray = events.toTypedArray()
            eventStorage.sync.sendPages(*eventsArray)
            eventStorage.storage.insertAll(*eventsArray)
            ErrorLogger.d("Events($events) have been sent to Matchete")
        }
    }
}
