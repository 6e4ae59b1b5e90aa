package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import Bc.A_2
import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e
import billing.H_2
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Event

class RemoteEventsJsonAdapter(moshi: D_2) : m_2<RemoteEvents>() {
  /**
   * The branch numbers in the reading loop follow this order: 0 is lst and 1 is counters.
   */
  val options: p_2 = p_2.a("lst", "counters")

    val eventsAdapter: m_2<List<Event>> = moshi.c(H_2.o0(List::class.java, Event::class.java),
      A_2.b, "events")

    val countersAdapter: m_2<RemoteEvents.Counters> = moshi.c(
      RemoteEvents.Counters::class.java, A_2.b, "counters")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents)"

    override fun a(reader: q_2): RemoteEvents {
        var events: List<Event>? = null
        var counters: RemoteEvents.Counters? = null

        reader.c()
        while (reader.g()) {
            when (reader.r(this.options)) {
                -1 -> {
                    reader.s()
                    reader.t()
                }
                0 -> {
                    // A null list throws here at once and is not treated as empty.
                    events = eventsAdapter.a(reader) ?: throw e.j("events",
                        "lst", reader)
                }
                1 -> {
                    counters =
                        countersAdapter.a(reader) ?: throw e.j("counters", "counters",
                            reader)
                }
            }
        }
        reader.e()
        // Keys may arrive in any order. A missing key only throws once the whole object has been
        // read.
        return RemoteEvents(
            events = events ?: throw e.e("events", "lst", reader),
            counters = counters ?: throw e.e("counters", "counters", reader)
        )
    }

    override fun f(writer: t_2, value: RemoteEvents?) {
        // Null is refused here. A nullable value needs the wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Writes the wire key lst, not the property name, so the output reads back through this
        // adapter.
        writer.e("lst")
        eventsAdapter.f(writer, value.events)
        writer.e("counters")
        countersAdapter.f(writer, value.counters)
        writer.d()
    }

}
