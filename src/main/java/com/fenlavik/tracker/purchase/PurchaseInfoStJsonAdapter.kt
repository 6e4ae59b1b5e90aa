/*
 * Converts PurchaseInfoSt to and from a JSON object with snake_case keys. Reading collects each
 * field into a nullable local, rejects explicit nulls as they arrive and skips unknown keys. After
 * the object closes, it rejects any field that never appeared and then builds the instance.
 * Writing emits all eight keys in a fixed order. Both directions use the same per-type adapters,
 * which are obtained once from the Moshi instance at construction.
 */
package com.fenlavik.tracker.purchase

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class PurchaseInfoStJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseInfoSt>() {
  /**
   * These are the JSON key names; selectName returns a key's position in this list, so the indices
   * 0 to 7 in fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "purchase_type",
      "order_id",
      "product_id",
      "purchase_time",
      "purchase_state",
      "purchase_token",
      "acknowledged",
      "auto_renewing",
  )

  /**
   * This one String adapter serves all four String fields (type, order id, product id and token),
   * not only purchaseType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purchaseType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "purchaseState")

  /**
   * Serves both acknowledged and autoRenewing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "acknowledged")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseInfoSt)"

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value: order_id a
   * followed by order_id b leaves orderId as b.
   */
  override fun fromJson(reader: JsonReader): PurchaseInfoSt {
    // The locals start as null, so a null after the loop means the key was absent, which the
    // checks after endObject turn into a missing-property error.
    var purchaseType: String? = null
    var orderId: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseState: Int? = null
    var purchaseToken: String? = null
    var acknowledged: Boolean? = null
    var autoRenewing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the adapter is not stored; it fails at once with an unexpected-null error
          // naming both the Kotlin property and the JSON key.
          purchaseType = stringAdapter.fromJson(reader)
          if (purchaseType == null) {
            throw Util.unexpectedNull("purchaseType", "purchase_type",
                reader)
          }
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader)
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "order_id", reader)
          }
        }
        2 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "product_id",
                reader)
          }
        }
        3 -> {
          purchaseTime = longAdapter.fromJson(reader)
          if (purchaseTime == null) {
            throw Util.unexpectedNull("purchaseTime", "purchase_time",
                reader)
          }
        }
        4 -> {
          purchaseState = intAdapter.fromJson(reader)
          if (purchaseState == null) {
            throw Util.unexpectedNull("purchaseState", "purchase_state",
                reader)
          }
        }
        5 -> {
          purchaseToken = stringAdapter.fromJson(reader)
          if (purchaseToken == null) {
            throw Util.unexpectedNull("purchaseToken", "purchase_token",
                reader)
          }
        }
        6 -> {
          acknowledged = booleanAdapter.fromJson(reader)
          if (acknowledged == null) {
            throw Util.unexpectedNull("acknowledged", "acknowledged",
                reader)
          }
        }
        7 -> {
          autoRenewing = booleanAdapter.fromJson(reader)
          if (autoRenewing == null) {
            throw Util.unexpectedNull("autoRenewing", "auto_renewing",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name moves the reader to the next key, so extra
          // fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so when several keys are missing, the error names the
    // first one in this sequence.
    if (purchaseType == null) {
      throw Util.missingProperty("purchaseType", "purchase_type", reader)
    }
    if (orderId == null) {
      throw Util.missingProperty("orderId", "order_id", reader)
    }
    if (productId == null) {
      throw Util.missingProperty("productId", "product_id", reader)
    }
    if (purchaseTime == null) {
      throw Util.missingProperty("purchaseTime", "purchase_time", reader)
    }
    if (purchaseState == null) {
      throw Util.missingProperty("purchaseState", "purchase_state", reader)
    }
    if (purchaseToken == null) {
      throw Util.missingProperty("purchaseToken", "purchase_token", reader)
    }
    if (acknowledged == null) {
      throw Util.missingProperty("acknowledged", "acknowledged", reader)
    }
    if (autoRenewing == null) {
      throw Util.missingProperty("autoRenewing", "auto_renewing", reader)
    }
    return PurchaseInfoSt(
        purchaseType = purchaseType,
        orderId = orderId,
        productId = productId,
        purchaseTime = purchaseTime,
        purchaseState = purchaseState,
        purchaseToken = purchaseToken,
        acknowledged = acknowledged,
        autoRenewing = autoRenewing
    )
  }

  /**
   * Writes only a non-null value, and the key strings must match the options list so that fromJson
   * can read back what this writes.
   */
  override fun toJson(writer: JsonWriter, value: PurchaseInfoSt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchase_type")
    stringAdapter.toJson(writer, value.purchaseType)
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("purchase_time")
    longAdapter.toJson(writer, value.purchaseTime)
    writer.name("purchase_state")
    intAdapter.toJson(writer, value.purchaseState)
    writer.name("purchase_token")
    stringAdapter.toJson(writer, value.purchaseToken)
    writer.name("acknowledged")
    booleanAdapter.toJson(writer, value.acknowledged)
    writer.name("auto_renewing")
    booleanAdapter.toJson(writer, value.autoRenewing)
    writer.endObject()
  }
}
