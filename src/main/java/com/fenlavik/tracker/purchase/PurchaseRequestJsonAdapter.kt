/*
 * Converts PurchaseRequest to and from JSON and hands the nested purchase_info object to the
 * PurchaseInfoSt adapter obtained from Moshi. Reading uses the same steps: nullable locals,
 * immediate rejection of nulls, skipped unknown keys, then presence checks after the object is
 * read. Writing emits app_guid, install_guid and purchase_info in that order.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class PurchaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseRequest>() {
  /**
   * The order sets the indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "app_guid",
      "install_guid",
      "purchase_info",
  )

  /**
   * Used for both appGuid and installGuid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appGuid")

  /**
   * This adapter is resolved through Moshi, so a missing or null field inside the nested object
   * throws from it, and the exception ends this whole request's parse.
   */
  private val purchaseInfoStAdapter: JsonAdapter<PurchaseInfoSt> =
      moshi.adapter(PurchaseInfoSt::class.java, emptySet(), "purchaseInfoSt")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseRequest)"

  override fun fromJson(reader: JsonReader): PurchaseRequest {
    var appGuid: String? = null
    var installGuid: String? = null
    var purchaseInfoSt: PurchaseInfoSt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appGuid = stringAdapter.fromJson(reader)
          if (appGuid == null) {
            throw Util.unexpectedNull("appGuid", "app_guid", reader)
          }
        }
        1 -> {
          installGuid = stringAdapter.fromJson(reader)
          if (installGuid == null) {
            throw Util.unexpectedNull("installGuid", "install_guid",
                reader)
          }
        }
        // The JSON key is purchase_info while the property is purchaseInfoSt, and errors name
        // both.
        2 -> {
          purchaseInfoSt = purchaseInfoStAdapter.fromJson(reader)
          if (purchaseInfoSt == null) {
            throw Util.unexpectedNull("purchaseInfoSt", "purchase_info",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only here, after the closing brace, and are checked in the order
    // appGuid, installGuid, purchaseInfoSt.
    reader.endObject()
    if (appGuid == null) {
      throw Util.missingProperty("appGuid", "app_guid", reader)
    }
    if (installGuid == null) {
      throw Util.missingProperty("installGuid", "install_guid", reader)
    }
    if (purchaseInfoSt == null) {
      throw Util.missingProperty("purchaseInfoSt", "purchase_info", reader)
    }
    return PurchaseRequest(
        appGuid = appGuid,
        installGuid = installGuid,
        purchaseInfoSt = purchaseInfoSt
    )
  }

  /**
   * The nested object is written by purchaseInfoStAdapter, which places its eight keys inside
   * purchase_info.
   */
  override fun toJson(writer: JsonWriter, value: PurchaseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_guid")
    stringAdapter.toJson(writer, value.appGuid)
    writer.name("install_guid")
    stringAdapter.toJson(writer, value.installGuid)
    writer.name("purchase_info")
    purchaseInfoStAdapter.toJson(writer, value.purchaseInfoSt)
    writer.endObject()
  }
}
