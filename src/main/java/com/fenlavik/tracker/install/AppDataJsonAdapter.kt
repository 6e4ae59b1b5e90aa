/*
 * Converts AppData to and from a JSON object whose snake_case keys are listed in options, with the
 * JSON key "var" carrying trackerVar. fromJson walks the object once, matching each key by its
 * position in options and reading the value with one of three shared Moshi adapters chosen by
 * property type. toJson writes all nine keys back in that same fixed order. Every property is
 * nullable, so an absent key just leaves null and no key is required.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class AppDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppData>() {
  /**
   * Positions here are the numbers the when branches in fromJson expect (0 = app_guid up to 8 =
   * var), so reordering or inserting a key without renumbering those branches sends values into
   * the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_guid",
      "store_app_id", "app_version_name", "app_version_code", "sdk_version_name",
      "sdk_version_code", "app_uuid", "first_install_time", "var")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appGuid")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Integer adapter instead of primitive int,
   * matching the nullable Int? properties it serves.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appVersionCode")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "firstInstallTime")

  /**
   * A capacity of 29 is the exact output length: 21 prefix characters, 7 for AppData and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppData").append(')') }

  override fun fromJson(reader: JsonReader): AppData {
    var appGuid: String? = null
    var storeAppId: String? = null
    var appVersionName: String? = null
    var appVersionCode: Int? = null
    var sdkVersionName: String? = null
    var sdkVersionCode: Int? = null
    var appUuid: String? = null
    var firstInstallTime: Long? = null
    var `var`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unmatched key, so that branch must skip both
      // name and value; a repeated key is simply read again and its last value wins.
      when (reader.selectName(options)) {
        0 -> appGuid = stringAdapter.fromJson(reader)
        1 -> storeAppId = stringAdapter.fromJson(reader)
        2 -> appVersionName = stringAdapter.fromJson(reader)
        3 -> appVersionCode = integerAdapter.fromJson(reader)
        4 -> sdkVersionName = stringAdapter.fromJson(reader)
        5 -> sdkVersionCode = integerAdapter.fromJson(reader)
        6 -> appUuid = stringAdapter.fromJson(reader)
        7 -> firstInstallTime = longAdapter.fromJson(reader)
        8 -> `var` = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppData(
        appGuid = appGuid,
        storeAppId = storeAppId,
        appVersionName = appVersionName,
        appVersionCode = appVersionCode,
        sdkVersionName = sdkVersionName,
        sdkVersionCode = sdkVersionCode,
        appUuid = appUuid,
        firstInstallTime = firstInstallTime,
        trackerVar = `var`,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_guid")
    stringAdapter.toJson(writer, value_.appGuid)
    writer.name("store_app_id")
    stringAdapter.toJson(writer, value_.storeAppId)
    writer.name("app_version_name")
    stringAdapter.toJson(writer, value_.appVersionName)
    writer.name("app_version_code")
    integerAdapter.toJson(writer, value_.appVersionCode)
    writer.name("sdk_version_name")
    stringAdapter.toJson(writer, value_.sdkVersionName)
    writer.name("sdk_version_code")
    integerAdapter.toJson(writer, value_.sdkVersionCode)
    writer.name("app_uuid")
    stringAdapter.toJson(writer, value_.appUuid)
    writer.name("first_install_time")
    longAdapter.toJson(writer, value_.firstInstallTime)
    writer.name("var")
    stringAdapter.toJson(writer, value_.trackerVar)
    writer.endObject()
  }
}
