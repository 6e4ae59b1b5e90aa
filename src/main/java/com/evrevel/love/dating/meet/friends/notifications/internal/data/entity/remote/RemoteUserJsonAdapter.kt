/*
 * Converts RemoteUser to and from a JSON object keyed userId, userName, publicId, photoId and
 * online. Reading stores each field in a nullable local as its key appears and skips unknown keys.
 * It builds the user only after the object closes, and it fails on any JSON null or missing key.
 * Three property adapters obtained from the supplied Moshi handle the values, and one String
 * adapter is shared by the three text fields.
 */
package com.evrevel.love.dating.meet.friends.notifications.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER: RemoteUserJsonAdapter
 * ROLE: Parsing/serialization contract for RemoteUser DTO.
 * INSIDE: fromJson(), toJson().
 */
internal class RemoteUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteUser>() {
  /**
   * The order here fixes the indices 0 to 4 that the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "publicId",
      "photoId", "online")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "online")

  override fun toString(): String = "GeneratedJsonAdapter(RemoteUser)"

  override fun fromJson(reader: JsonReader): RemoteUser {
    var id: Int? = null
    var name: String? = null
    var publicId: String? = null
    var photoId: String? = null
    var online: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each error call names both the Kotlin property and its JSON key, for example id and
        // userId; a repeated key simply overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "userId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "userName", reader)
        2 -> publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicId",
            "publicId", reader)
        3 -> photoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoId",
            "photoId", reader)
        4 -> online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
            "online", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object lacking online passes the loop but throws missingProperty here, naming
    // online.
    return RemoteUser(
        id = id ?: throw Util.missingProperty("id", "userId", reader),
        name = name ?: throw Util.missingProperty("name", "userName", reader),
        publicId = publicId ?: throw Util.missingProperty("publicId", "publicId", reader),
        photoId = photoId ?: throw Util.missingProperty("photoId", "photoId", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order under their JSON names, not the property names.
    writer.name("userId")
    intAdapter.toJson(writer, value_.id)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("publicId")
    stringAdapter.toJson(writer, value_.publicId)
    writer.name("photoId")
    stringAdapter.toJson(writer, value_.photoId)
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.endObject()
  }
}
