package com.fenlavik.tracker.purchase

import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e

internal class PurchaseRequestJsonAdapter(
    moshi: D_2,
) : m_2<PurchaseRequest>() {
  /**
   * Indexes 0 to 2 must stay aligned with the when branches; index 2 maps the key purchase_info to
   * the property purchaseInfoSt.
   */
  private val options: p_2 = p_2.a(
      "app_guid",
      "install_guid",
      "purchase_info",
  )

  private val stringAdapter: m_2<String> = moshi.c(String::class.java, emptySet(),
      "appGuid")

  private val purchaseInfoStAdapter: m_2<PurchaseInfoSt> =
      moshi.c(PurchaseInfoSt::class.java, emptySet(), "purchaseInfoSt")

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseRequest)"

  override fun a(reader: q_2): PurchaseRequest {
    var appGuid: String? = null
    var installGuid: String? = null
    var purchaseInfoSt: PurchaseInfoSt? = null
    reader.c()
    while (reader.g()) {
      when (reader.r(options)) {
        0 -> {
          appGuid = stringAdapter.a(reader)
          if (appGuid == null) {
            throw e.j("appGuid", "app_guid", reader)
          }
        }
        1 -> {
          installGuid = stringAdapter.a(reader)
          if (installGuid == null) {
            throw e.j("installGuid", "install_guid",
                reader)
          }
        }
        2 -> {
          purchaseInfoSt = purchaseInfoStAdapter.a(reader)
          // A null purchase_info throws here even though the nested value is read by a separate
          // adapter.
          if (purchaseInfoSt == null) {
            throw e.j("purchaseInfoSt", "purchase_info",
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
    // Missing keys are reported only once the object is fully read, checked in the order app_guid,
    // install_guid, purchase_info. For example, an object with only purchase_info fails on
    // app_guid.
    reader.e()
    if (appGuid == null) {
      throw e.e("appGuid", "app_guid", reader)
    }
    if (installGuid == null) {
      throw e.e("installGuid", "install_guid", reader)
    }
    if (purchaseInfoSt == null) {
      throw e.e("purchaseInfoSt", "purchase_info", reader)
    }
    return PurchaseRequest(
        appGuid = appGuid,
        installGuid = installGuid,
        purchaseInfoSt = purchaseInfoSt
    )
  }

  override fun f(writer: t_2, value: PurchaseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.e("app_guid")
    stringAdapter.f(writer, value.appGuid)
    writer.e("install_guid")
    stringAdapter.f(writer, value.installGuid)
    writer.e("purchase_info")
    purchaseInfoStAdapter.f(writer, value.purchaseInfoSt)
    writer.d()
  }
}
