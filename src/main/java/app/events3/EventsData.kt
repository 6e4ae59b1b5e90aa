package app.events3

/**
 * Bundles the event list with its counters so both travel together.
 */
data class EventsData(val events: List<LovedBack>,
                      val counters: EventCounters)
