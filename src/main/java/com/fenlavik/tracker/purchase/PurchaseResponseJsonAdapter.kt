package com.fenlavik.tracker.purchase

import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e

internal class PurchaseResponseJsonAdapter(
    moshi: D_2,
) : m_2<PurchaseResponse>() {
  private val options: p_2 = p_2.a(
      "success",
  )

  private val booleanAdapter: m_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponse)"

  /**
   * An empty object, or one holding only unknown keys, throws rather than leaving success as
   * false.
   */
  override fun a(reader: q_2): PurchaseResponse {
    var success: Boolean? = null
    reader.c()
    while (reader.g()) {
      when (reader.r(options)) {
        0 -> {
          success = booleanAdapter.a(reader)
          if (success == null) {
            throw e.j("success", "success", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.s()
          reader.t()
        }
      }
    }
    reader.e()
    if (success == null) {
      throw e.e("success", "success", reader)
    }
    return PurchaseResponse(
        success = success
    )
  }

  /**
   * Always writes exactly one key, success, and throws on a null value.
   */
  override fun f(writer: t_2, value: PurchaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.e("success")
    booleanAdapter.f(writer, value.success)
    writer.d()
  }
}
