package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import Bc.A_2
import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Counters

class RemoteEvents_CountersJsonAdapter(
  moshi: D_2
) : m_2<Counters>() {
  /**
   * The branches 0 to 3 below follow this order. Reordering the list without the branches would
   * swap counts.
   */
  val options: p_2 = p_2.a("ilikeCount", "likedCount",
      "likedYouMatchedCount", "msgCount")

  /**
   * One Int adapter serves all four counts.
   */
  val intAdapter: m_2<Int> = moshi.c(Int::class.javaPrimitiveType!!,
      A_2.b, "ilikeCount")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents.Counters)"

  override fun a(reader: q_2): Counters {
    reader.c()
    var ilikeCount: Int? = null
    var likedCount: Int? = null
    var likedYouMatchedCount: Int? = null
    var msgCount: Int? = null
    while (reader.g()) {
      when (reader.r(options)) {
        -1 -> {
          // Skip any unknown properties
          reader.s()
          reader.t()
        }
        0 -> {
          // A JSON null for a count throws instead of defaulting to 0.
          ilikeCount = intAdapter.a(reader) ?: throw e.j("ilikeCount",
              "ilikeCount", reader)
        }
        1 -> {
          likedCount = intAdapter.a(reader) ?: throw e.j("likedCount",
              "likedCount", reader)
        }
        2 -> {
          likedYouMatchedCount = intAdapter.a(reader) ?: throw e.j("likedYouMatchedCount",
              "likedYouMatchedCount", reader)
        }
        3 -> {
          msgCount = intAdapter.a(reader) ?: throw e.j("msgCount", "msgCount",
              reader)
        }
      }
    }
    reader.e()
    // A count absent from the object throws only here, after the loop. A value of 0 is accepted.
    return Counters(
        ilikeCount = ilikeCount ?: throw e.e("ilikeCount", "ilikeCount",
            reader),
        likedCount = likedCount ?: throw e.e("likedCount", "likedCount",
            reader),
        likedYouMatchedCount = likedYouMatchedCount ?: throw e.e("likedYouMatchedCount",
            "likedYouMatchedCount", reader),
        msgCount = msgCount ?: throw e.e("msgCount", "msgCount", reader)
    )
  }

  override fun f(writer: t_2, value: Counters?) {
    // Null is refused. Each count is written in the same order as options.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.e("ilikeCount")
    intAdapter.f(writer, value.ilikeCount)
    writer.e("likedCount")
    intAdapter.f(writer, value.likedCount)
    writer.e("likedYouMatchedCount")
    intAdapter.f(writer, value.likedYouMatchedCount)
    writer.e("msgCount")
    intAdapter.f(writer, value.msgCount)
    writer.d()
  }
}
