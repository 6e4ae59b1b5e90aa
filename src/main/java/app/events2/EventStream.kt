/*
 * Delivers events from one of two sources, chosen by which constructor ran and fixed in mode. In
 * mode 0 the source is an in-memory channel. state starts null there, so reset must run before
 * asFlow or sendAll. sendAll then pushes items into the channel and asFlow lets collectors receive
 * them. In mode 1 only fetchEvents works: it turns the events service response into typed event
 * models plus counters inside an EventsData. Calling any other method in either mode throws
 * UnsupportedOperationException.
 */
package app.events2

import app.config.MessageType
import app.events3.EventCounters
import app.events3.EventsData
import eventmodels.EventItem
import eventmodels.LikeEvent
import eventmodels.MessageEvent
import eventmodels.VisitEvent
import eventsapi.EventsService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class EventStream {

    // 0: local event channel, 1: remote events service
    val mode: Int
    /**
     * Holds the Channel in mode 0, which is null until the first reset, or the EventsService in
     * mode 1.
     */
    var state: Any?

    constructor() {
        mode = 0
        state = null
    }

    constructor(service: EventsService) {
        mode = 1
        state = service
    }

    fun reset() {
        when (mode) {
            0 -> {
                (state as Channel<EventItem>?)?.close(null)
                // UNLIMITED capacity means trySend in sendAll never has to wait for a collector.
                state = Channel<EventItem>(Channel.UNLIMITED)
            }

            else -> throw UnsupportedOperationException()
        }
    }

    fun asFlow(): Flow<Any?> {
        return when (mode) {
            0 -> (state as Channel<EventItem>).receiveAsFlow()
            else -> throw UnsupportedOperationException()
        }
    }

    fun sendAll(list: List<EventItem>) {
        when (mode) {
            // trySend's result is not checked, so an event the channel rejects, for example after
            // a close, is lost without an error.
            0 -> list.forEach { event ->
                (state as Channel<EventItem>).trySend(event)
            }

            else -> throw UnsupportedOperationException()
        }
    }

    suspend fun fetchEvents(): EventsData {
        return when (mode) {
            0 -> throw UnsupportedOperationException()

            else -> {
                val response = (state as EventsService).getEvents()
                // Tags other than message, visit and like become null and mapNotNull drops them.
                // For example, tags message, like, gift yield two models. A missing name becomes
                // "" and a missing messageId becomes 0.
                val events = response.events.mapNotNull { event ->
                    when (event.tag) {
                        "message" -> MessageEvent(
                            userId = event.userId,
                            publicId = event.publicId,
                            name = event.name ?: "",
                            photoUrl = event.avatar,
                            text = event.message,
                            messageId = event.messageId ?: 0L,
                            messageType = MessageType.fromIndex(event.messageType)
                        )

                        "visit" -> VisitEvent(
                            userId = event.userId,
                            publicId = event.publicId,
                            name = event.name ?: "",
                            photoUrl = event.avatar
                        )

                        "like" -> LikeEvent(
                            userId = event.userId,
                            publicId = event.publicId,
                            name = event.name ?: "",
                            photoUrl = event.avatar,
                            isMutual = event.mutual
                        )

                        else -> null
                    }
                }
                
                // Counters are copied field by field from the response, whatever events were
                // dropped above.
                val counters = EventCounters(
                    ilikeCount = response.counters.ilikeCount,
                    likedCount = response.counters.likedCount,
                    likedYouMatchedCount = response.counters.likedYouMatchedCount,
                    msgCount = response.counters.msgCount
                )

                EventsData(
                    events = events,
                    counters = counters
                )
            }
        }
    }

}
