/*
 * Bundles a list of event items with their counters into one value.
 */
package app.events3

import eventmodels.EventItem

data class EventsData(val events: List<EventItem>,
                      val counters: EventCounters)
