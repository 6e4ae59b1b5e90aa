/*
 * Reads and writes RemoteSaveProfile as a JSON object. fromJson accepts keys in any order, skips
 * unknown ones and builds the result after the object ends. success must be present and non-null,
 * while errorText defaults to null. toJson writes both keys, errorText first.
 */
package com.evrevel.love.dating.meet.friends.my.profile.manager.internal.data.entity.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSaveProfileJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSaveProfile>() {

  /**
   * Index 0 is errorText and 1 is success, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorText", "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorText")

  /**
   * Non-null Boolean adapter; a null result for success stops parsing through unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteSaveProfile").append(')') }

  override fun fromJson(reader: JsonReader): RemoteSaveProfile {
    var errorText: String? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorText = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without success, such as {"errorText":"x"}, throws missingProperty here even when
    // errorText was read.
    return RemoteSaveProfile(errorText = errorText,
        success = success ?: throw Util.missingProperty("success", "success", reader))
  }

  override fun toJson(writer: JsonWriter, value_: RemoteSaveProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorText")
    nullableStringAdapter.toJson(writer, value_.errorText)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
