/*
 * Converts RemotePasswordRecovery to and from a JSON object with success and errorText keys.
 * Reading requires success to be present and non-null but lets errorText be absent or null, and it
 * skips any other keys. Writing emits both keys every time and passes error to the String adapter
 * even when it is null.
 */
package com.evrevel.love.dating.meet.friends.password.recovery.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER: RemotePasswordRecoveryJsonAdapter
 * ROLE: Parsing/serialization contract for RemotePasswordRecovery DTO.
 * INSIDE: fromJson(), toJson().
 */
internal class RemotePasswordRecoveryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemotePasswordRecovery>() {
  /**
   * Indices 0 and 1 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "errorText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(RemotePasswordRecovery)"

  override fun fromJson(reader: JsonReader): RemotePasswordRecovery {
    var success: Boolean? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        // Unlike success, this has no null check, so a JSON null or an absent errorText leaves
        // error null.
        1 -> error = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":false} yields success=false and error=null, while {"errorText":"x"}
    // throws missingProperty for success.
    return RemotePasswordRecovery(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemotePasswordRecovery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("errorText")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
