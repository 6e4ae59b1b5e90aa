/*
 * Moshi adapter for RemoteMessageAction. It reads errorText and success from a JSON object, skips
 * any other keys, and writes both fields back in that fixed order. success must be present and
 * non-null, while errorText may be absent or null.
 */
package com.evrevel.love.dating.meet.friends.chats.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteMessageActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteMessageAction>() {
  /**
   * The index order here matches the when branches below: 0 is errorText and 1 is success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorText", "success")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  public override fun fromJson(reader: JsonReader): RemoteMessageAction? {
    var errorText: String? = null
    // success is nullable so that a missing key can be told apart from a false value.
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorText = stringAdapter.fromJson(reader)
        // An explicit JSON null for success fails straight away with unexpectedNull.
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the success key never appeared, missingProperty fails the read.
    return RemoteMessageAction(
        errorText = errorText,
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RemoteMessageAction?) {
    // This adapter does not accept null values; wrap it with nullSafe to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorText")
    stringAdapter.toJson(writer, value.errorText)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoteMessageAction").append(')') }
}
