/*
 * Reads and writes one Event from the events list, mapping wire keys such as "isMutual", "ipid"
 * and "iid" onto the mutual, publicId and userId properties. fromJson collects each value into a
 * nullable local as its key arrives, in any order, skipping unknown keys. After the object closes,
 * it throws for any required field that is still unset. The adapters are obtained from Moshi once,
 * in the constructor, and split the fields by type and by whether null is allowed.
 */
package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Event

class RemoteEvents_EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Event>() {
  /**
   * An index in this list is what selectName returns, matching branches 0 to 8 below; -1 means an
   * unknown key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("tag", "isMutual",
      "avatar", "message", "messageId", "ipid", "name", "iid", "messageType")

  /**
   * Non-null string adapter used for tag and ipid; the nullable one below serves avatar, message
   * and name.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "mutual")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Uses the boxed Long type so that a JSON null for messageId reads as null.
   */
  val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "messageId")

  /**
   * Primitive int adapter shared by userId and messageType.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "userId")


  override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents.Event)"

  override fun fromJson(reader: JsonReader): Event {
    var tag: String? = null
    var mutual: Boolean? = null
    var avatar: String? = null
    var message: String? = null
    var messageId: Long? = null
    var publicId: String? = null
    var name: String? = null
    var userId: Int? = null
    var messageType: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skip any unknown properties
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
              "tag", reader)
        }
        1 -> {
          mutual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutual",
              "isMutual", reader)
        }
        // An optional field given as a JSON null and one whose key is missing both leave the value
        // null, so the two cases cannot be told apart afterwards.
        2 -> avatar = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        4 -> messageId = nullableLongAdapter.fromJson(reader)
        5 -> {
          // Required fields throw at once on an explicit null; for example, "ipid":null fails
          // here, naming publicId and ipid.
          publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicId",
              "ipid", reader)
        }
        6 -> name = nullableStringAdapter.fromJson(reader)
        7 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "iid", reader)
        }
        8 -> {
          messageType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType",
              "messageType", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"tag":"x","isMutual":true,"ipid":"p","iid":5,"messageType":1} builds an Event
    // with avatar, message, messageId and name all null, while leaving out "iid" throws
    // missingProperty.
    return Event(
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        mutual = mutual ?: throw Util.missingProperty("mutual", "isMutual", reader),
        avatar = avatar,
        message = message,
        messageId = messageId,
        publicId = publicId ?: throw Util.missingProperty("publicId", "ipid", reader),
        name = name,
        userId = userId ?: throw Util.missingProperty("userId", "iid", reader),
        messageType = messageType ?: throw Util.missingProperty("messageType", "messageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Event?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.name("isMutual")
    booleanAdapter.toJson(writer, value.mutual)
    writer.name("avatar")
    // A null avatar, message, messageId or name is passed to the nullable adapters; whether the
    // key is then written with a null value depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("messageId")
    nullableLongAdapter.toJson(writer, value.messageId)
    writer.name("ipid")
    stringAdapter.toJson(writer, value.publicId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("iid")
    intAdapter.toJson(writer, value.userId)
    writer.name("messageType")
    intAdapter.toJson(writer, value.messageType)
    writer.endObject()
  }
}
