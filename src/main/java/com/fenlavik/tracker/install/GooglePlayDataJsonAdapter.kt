/*
 * Reads and writes GooglePlayData as a three-key JSON object, using one String adapter for
 * referrer and one Long adapter shared by both time fields; keys absent from the input stay null.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class GooglePlayDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePlayData>() {
  /**
   * Index 0 is referrer, 1 referrer_click_time and 2 install_begin_time, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referrer",
      "referrer_click_time", "install_begin_time")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referrer")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "referrerClickTime")

  /**
   * 36 is 21 prefix characters plus 14 for GooglePlayData plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GooglePlayData").append(')') }

  override fun fromJson(reader: JsonReader): GooglePlayData {
    var referrer: String? = null
    var referrerClickTime: Long? = null
    var installBeginTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1 and is skipped along with its value; a duplicated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> referrer = stringAdapter.fromJson(reader)
        1 -> referrerClickTime = longAdapter.fromJson(reader)
        2 -> installBeginTime = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GooglePlayData(
        referrer = referrer,
        referrerClickTime = referrerClickTime,
        installBeginTime = installBeginTime,
    )
  }

  /**
   * Writes all three keys in fixed order and passes null properties to the field adapters
   * unchanged; only a null GooglePlayData itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: GooglePlayData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referrer")
    stringAdapter.toJson(writer, value_.referrer)
    writer.name("referrer_click_time")
    longAdapter.toJson(writer, value_.referrerClickTime)
    writer.name("install_begin_time")
    longAdapter.toJson(writer, value_.installBeginTime)
    writer.endObject()
  }
}
