/*
 * Maps DeviceData to and from a JSON object with thirteen snake_case keys such as device_id,
 * time_zone_offset and google_aid. Only two field adapters are needed: every String property
 * shares stringAdapter and every Int property shares integerAdapter, whatever property name was
 * passed when each was fetched. fromJson fills locals in one pass and builds the object after
 * endObject, while toJson emits the keys in the order of options. No key is required, so an empty
 * object {} yields a DeviceData with all thirteen properties null.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DeviceDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceData>() {
  /**
   * A key's position in this list is the index selectName returns and the number its when branch
   * in fromJson expects, so 10 must stay time_zone_offset and 12 google_aid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id", "os", "os_version",
      "sdk_version", "brand", "model", "locale", "screen_width", "screen_height", "useragent",
      "time_zone_offset", "operator", "google_aid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sdkVersion")

  /**
   * 32 is 21 characters of prefix plus 10 for DeviceData plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceData").append(')') }

  override fun fromJson(reader: JsonReader): DeviceData {
    var deviceId: String? = null
    var os: String? = null
    var osVersion: String? = null
    var sdkVersion: Int? = null
    var brand: String? = null
    var model: String? = null
    var locale: String? = null
    var screenWidth: Int? = null
    var screenHeight: Int? = null
    var useragent: String? = null
    var timeZoneOffset: Int? = null
    var operator: String? = null
    var googleAid: String? = null
    reader.beginObject()
    // The loop ends when hasNext reaches the closing brace; keys not in options are skipped
    // together with their whole value, nested objects included, so extra input fields are
    // tolerated.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader)
        1 -> os = stringAdapter.fromJson(reader)
        2 -> osVersion = stringAdapter.fromJson(reader)
        3 -> sdkVersion = integerAdapter.fromJson(reader)
        4 -> brand = stringAdapter.fromJson(reader)
        5 -> model = stringAdapter.fromJson(reader)
        6 -> locale = stringAdapter.fromJson(reader)
        7 -> screenWidth = integerAdapter.fromJson(reader)
        8 -> screenHeight = integerAdapter.fromJson(reader)
        9 -> useragent = stringAdapter.fromJson(reader)
        10 -> timeZoneOffset = integerAdapter.fromJson(reader)
        11 -> operator = stringAdapter.fromJson(reader)
        12 -> googleAid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceData(
        deviceId = deviceId,
        os = os,
        osVersion = osVersion,
        sdkVersion = sdkVersion,
        brand = brand,
        model = model,
        locale = locale,
        screenWidth = screenWidth,
        screenHeight = screenHeight,
        useragent = useragent,
        timeZoneOffset = timeZoneOffset,
        operator = operator,
        googleAid = googleAid,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceData?) {
    // A null DeviceData is rejected rather than written as JSON null, so callers that may hold
    // null must call nullSafe() on this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("os")
    stringAdapter.toJson(writer, value_.os)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("sdk_version")
    integerAdapter.toJson(writer, value_.sdkVersion)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("screen_width")
    integerAdapter.toJson(writer, value_.screenWidth)
    writer.name("screen_height")
    integerAdapter.toJson(writer, value_.screenHeight)
    writer.name("useragent")
    stringAdapter.toJson(writer, value_.useragent)
    writer.name("time_zone_offset")
    integerAdapter.toJson(writer, value_.timeZoneOffset)
    writer.name("operator")
    stringAdapter.toJson(writer, value_.operator)
    writer.name("google_aid")
    stringAdapter.toJson(writer, value_.googleAid)
    writer.endObject()
  }
}
