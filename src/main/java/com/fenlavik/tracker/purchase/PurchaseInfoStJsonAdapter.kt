package com.fenlavik.tracker.purchase

import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e

internal class PurchaseInfoStJsonAdapter(
    moshi: D_2,
) : m_2<PurchaseInfoSt>() {
  /**
   * Index order here must match the when branches below, from 0 for purchase_type to 7 for
   * auto_renewing. Reordering names without renumbering the branches would put values into the
   * wrong fields.
   */
  private val options: p_2 = p_2.a(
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
   * Shared by purchaseType, orderId, productId and purchaseToken, although only the first name is
   * passed.
   */
  private val stringAdapter: m_2<String> = moshi.c(String::class.java, emptySet(),
      "purchaseType")

  private val longAdapter: m_2<Long> = moshi.c(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  private val intAdapter: m_2<Int> = moshi.c(Int::class.javaPrimitiveType,
      emptySet(), "purchaseState")

  private val booleanAdapter: m_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, emptySet(), "acknowledged")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseInfoSt)"

  /**
   * A key present with a null value throws as soon as it is read, while an absent key throws only
   * after the object ends. If a key repeats, the later value overwrites the earlier one. Key order
   * in the JSON does not matter.
   */
  override fun a(reader: q_2): PurchaseInfoSt {
    var purchaseType: String? = null
    var orderId: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseState: Int? = null
    var purchaseToken: String? = null
    var acknowledged: Boolean? = null
    var autoRenewing: Boolean? = null
    reader.c()
    while (reader.g()) {
      when (reader.r(options)) {
        0 -> {
          purchaseType = stringAdapter.a(reader)
          if (purchaseType == null) {
            throw e.j("purchaseType", "purchase_type",
                reader)
          }
        }
        1 -> {
          orderId = stringAdapter.a(reader)
          if (orderId == null) {
            throw e.j("orderId", "order_id", reader)
          }
        }
        2 -> {
          productId = stringAdapter.a(reader)
          if (productId == null) {
            throw e.j("productId", "product_id",
                reader)
          }
        }
        3 -> {
          purchaseTime = longAdapter.a(reader)
          if (purchaseTime == null) {
            throw e.j("purchaseTime", "purchase_time",
                reader)
          }
        }
        4 -> {
          purchaseState = intAdapter.a(reader)
          if (purchaseState == null) {
            throw e.j("purchaseState", "purchase_state",
                reader)
          }
        }
        5 -> {
          purchaseToken = stringAdapter.a(reader)
          if (purchaseToken == null) {
            throw e.j("purchaseToken", "purchase_token",
                reader)
          }
        }
        6 -> {
          acknowledged = booleanAdapter.a(reader)
          if (acknowledged == null) {
            throw e.j("acknowledged", "acknowledged",
                reader)
          }
        }
        7 -> {
          autoRenewing = booleanAdapter.a(reader)
          if (autoRenewing == null) {
            throw e.j("autoRenewing", "auto_renewing",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.s()
          reader.t()
        }
      }
    }
    // Required checks run only after the whole object is consumed. They go in declaration order,
    // so an empty object {} reports purchase_type first.
    reader.e()
    if (purchaseType == null) {
      throw e.e("purchaseType", "purchase_type", reader)
    }
    if (orderId == null) {
      throw e.e("orderId", "order_id", reader)
    }
    if (productId == null) {
      throw e.e("productId", "product_id", reader)
    }
    if (purchaseTime == null) {
      throw e.e("purchaseTime", "purchase_time", reader)
    }
    if (purchaseState == null) {
      throw e.e("purchaseState", "purchase_state", reader)
    }
    if (purchaseToken == null) {
      throw e.e("purchaseToken", "purchase_token", reader)
    }
    if (acknowledged == null) {
      throw e.e("acknowledged", "acknowledged", reader)
    }
    if (autoRenewing == null) {
      throw e.e("autoRenewing", "auto_renewing", reader)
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
   * A null value throws instead of writing JSON null. All eight keys are always written, in the
   * same fixed order, with snake_case JSON names mapped from the camelCase properties.
   */
  override fun f(writer: t_2, value: PurchaseInfoSt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.e("purchase_type")
    stringAdapter.f(writer, value.purchaseType)
    writer.e("order_id")
    stringAdapter.f(writer, value.orderId)
    writer.e("product_id")
    stringAdapter.f(writer, value.productId)
    writer.e("purchase_time")
    longAdapter.f(writer, value.purchaseTime)
    writer.e("purchase_state")
    intAdapter.f(writer, value.purchaseState)
    writer.e("purchase_token")
    stringAdapter.f(writer, value.purchaseToken)
    writer.e("acknowledged")
    booleanAdapter.f(writer, value.acknowledged)
    writer.e("auto_renewing")
    booleanAdapter.f(writer, value.autoRenewing)
    writer.d()
  }
}
