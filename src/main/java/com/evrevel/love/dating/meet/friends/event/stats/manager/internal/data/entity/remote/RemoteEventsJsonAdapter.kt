/*
 * Converts RemoteEvents to and from JSON. It walks the outer object itself and hands the "lst"
 * array and the "counters" object to adapters that Moshi supplies for those types. Reading accepts
 * the keys in any order and skips unknown ones, but fails once the object closes if either key
 * never appeared. Writing always emits both keys, "lst" first.
 */
package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Event

class RemoteEventsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteEvents>() {
  /**
   * The position of each name is the index selectName returns below: 0 for "lst", 1 for
   * "counters", and -1 for any other key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("lst", "counters")

    /**
     * Built from a parameterized List<Event> type, so each array element is read through the Event
     * adapter.
     */
    val eventsAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
      emptySet(), "events")

    val countersAdapter: JsonAdapter<RemoteEvents.Counters> = moshi.adapter(
      RemoteEvents.Counters::class.java, emptySet(), "counters")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents)"

    override fun fromJson(reader: JsonReader): RemoteEvents {
        var events: List<Event>? = null
        var counters: RemoteEvents.Counters? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "lst" throws here at once, rather than being treated as a
                    // missing key.
                    events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "lst", reader)
                }
                1 -> {
                    counters =
                        countersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counters", "counters",
                            reader)
                }
            }
        }
        reader.endObject()
        // For input holding only {"counters":{...}}, events is still null at this point, so
        // missingProperty throws naming both "events" and "lst".
        return RemoteEvents(
            events = events ?: throw Util.missingProperty("events", "lst", reader),
            counters = counters ?: throw Util.missingProperty("counters", "counters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lst")
        eventsAdapter.toJson(writer, value.events)
        writer.name("counters")
        countersAdapter.toJson(writer, value.counters)
        writer.endObject()
    }

}
