/*
 * Converts InstallRequest to and from JSON, delegating the app, device and google_play sub-objects
 * to the adapters Moshi supplies for AppData, DeviceData and GooglePlayData. Only install_guid may
 * be absent or null. The three nested values are required, and fromJson throws a JsonDataException
 * when one is missing or null rather than building a partial request.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InstallRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstallRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("install_guid", "app", "device",
      "google_play")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "installGuid")

  private val appAdapter: JsonAdapter<AppData> = moshi.adapter(AppData::class.java, emptySet(),
      "app")

  private val deviceAdapter: JsonAdapter<DeviceData> = moshi.adapter(DeviceData::class.java,
      emptySet(), "device")

  private val googlePlayAdapter: JsonAdapter<GooglePlayData> =
      moshi.adapter(GooglePlayData::class.java, emptySet(), "googlePlay")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InstallRequest").append(')') }

  override fun fromJson(reader: JsonReader): InstallRequest {
    var installGuid: String? = null
    var app: AppData? = null
    var device: DeviceData? = null
    var googlePlay: GooglePlayData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> installGuid = stringAdapter.fromJson(reader)
        // A null result from the nested adapter throws at once, naming both the Kotlin property
        // app and the JSON key app; a key that is absent altogether is caught later, after
        // endObject.
        1 -> app = appAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
        2 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        // Here the Kotlin name googlePlay and the JSON key google_play differ, and both are passed
        // so the error message shows each spelling.
        3 -> googlePlay = googlePlayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googlePlay",
            "google_play", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value still null here means its key never appeared. For example,
    // {"app":{},"device":{}} gets through the loop, builds app and device with all-null fields,
    // then fails on googlePlay as a missing property.
    return InstallRequest(
        installGuid = installGuid,
        app = app ?: throw Util.missingProperty("app", "app", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        googlePlay = googlePlay ?: throw Util.missingProperty("googlePlay", "google_play", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstallRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("install_guid")
    stringAdapter.toJson(writer, value_.installGuid)
    writer.name("app")
    appAdapter.toJson(writer, value_.app)
    writer.name("device")
    deviceAdapter.toJson(writer, value_.device)
    writer.name("google_play")
    googlePlayAdapter.toJson(writer, value_.googlePlay)
    writer.endObject()
  }
}
