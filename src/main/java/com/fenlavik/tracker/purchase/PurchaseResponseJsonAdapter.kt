/*
 * Reads and writes PurchaseResponse as a JSON object holding one success boolean. Any other keys
 * are skipped, while a missing or null success raises an error instead of defaulting to false.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class PurchaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseResponse>() {
  /**
   * With a single entry, selectName yields 0 for success and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "success",
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponse)"

  override fun fromJson(reader: JsonReader): PurchaseResponse {
    // Stays null if success never appears, as in an empty object {}, which makes the check after
    // endObject throw.
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (success == null) {
      throw Util.missingProperty("success", "success", reader)
    }
    return PurchaseResponse(
        success = success
    )
  }

  /**
   * For success set to true, the output is {"success":true}.
   */
  override fun toJson(writer: JsonWriter, value: PurchaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
