/*
 * Reads and writes the Counters object of four integer counts, all of which are required. fromJson
 * stores each value in a nullable local when its key turns up, in any order, and skips unknown
 * keys. It builds Counters only after the object is closed, and any local still null means the key
 * was absent. toJson writes the four keys back in a fixed order.
 */
package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Counters

class RemoteEvents_CountersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Counters>() {
  /**
   * The order of these names sets the indices 0 to 3 matched in the when branches below, so adding
   * or reordering a key means changing both places together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("ilikeCount", "likedCount",
      "likedYouMatchedCount", "msgCount")

  /**
   * One adapter for the primitive int type is shared by all four counts.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "ilikeCount")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents.Counters)"

  override fun fromJson(reader: JsonReader): Counters {
    reader.beginObject()
    var ilikeCount: Int? = null
    var likedCount: Int? = null
    var likedYouMatchedCount: Int? = null
    var msgCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skip any unknown properties
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws unexpectedNull here rather than leaving the count unset;
          // each of the following branches behaves the same way.
          ilikeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ilikeCount",
              "ilikeCount", reader)
        }
        1 -> {
          likedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likedCount",
              "likedCount", reader)
        }
        2 -> {
          likedYouMatchedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likedYouMatchedCount",
              "likedYouMatchedCount", reader)
        }
        3 -> {
          msgCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgCount", "msgCount",
              reader)
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins: {"ilikeCount":1,"ilikeCount":2,...} yields
    // ilikeCount = 2. If any of the four keys is absent, missingProperty throws and names that
    // key.
    return Counters(
        ilikeCount = ilikeCount ?: throw Util.missingProperty("ilikeCount", "ilikeCount",
            reader),
        likedCount = likedCount ?: throw Util.missingProperty("likedCount", "likedCount",
            reader),
        likedYouMatchedCount = likedYouMatchedCount ?: throw Util.missingProperty("likedYouMatchedCount",
            "likedYouMatchedCount", reader),
        msgCount = msgCount ?: throw Util.missingProperty("msgCount", "msgCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Counters?) {
    // Writing a null value throws; callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ilikeCount")
    intAdapter.toJson(writer, value.ilikeCount)
    writer.name("likedCount")
    intAdapter.toJson(writer, value.likedCount)
    writer.name("likedYouMatchedCount")
    intAdapter.toJson(writer, value.likedYouMatchedCount)
    writer.name("msgCount")
    intAdapter.toJson(writer, value.msgCount)
    writer.endObject()
  }
}
