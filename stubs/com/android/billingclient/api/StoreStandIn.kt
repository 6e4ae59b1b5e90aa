/*
 * Stand-in for the Play Store's billing service, which is not on this machine: where the device has
 * no store, the app's billing client is this (buildOrStandIn). It answers as a store where nothing
 * is paid: it gives the details of each product that the app asks for, priced at zero in the
 * device's currency; a purchase flow ends unpaid, as a flow that the user leaves; and it holds no
 * purchase until a test's own call marks one paid (markPaid). Acknowledging and consuming act on
 * the purchases that it holds. A test's own call can also take a product off sale (withdraw).
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.text.NumberFormat

/** The store's billing client where the device has the store's billing service, else the stand-in. */
fun BillingClient.Builder.buildOrStandIn(context: Context, listener: PurchasesUpdatedListener): BillingClient {
    val service = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
    return if (context.packageManager.queryIntentServices(service, 0).isEmpty()) StoreStandIn(context, listener) else build()
}

class StoreStandIn(private val context: Context, private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var connected = false
    private val held = LinkedHashMap<String, JSONObject>()

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /** A test's own call: the store takes the product as paid and tells the app, as after a purchase flow. */
    fun markPaid(productId: String, purchaseToken: String): Purchase {
        val json = JSONObject().put("orderId", "GPA.$purchaseToken").put("packageName", context.packageName)
            .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
            .put("purchaseToken", purchaseToken).put("quantity", 1).put("acknowledged", false)
        held[purchaseToken] = json
        val purchase = Purchase(json.toString(), "")
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        return purchase
    }

    private val heldPurchases: List<Purchase> get() = held.values.map { Purchase(it.toString(), "") }

    private val withdrawn = HashSet<String>()

    /** A test's own call: the store no longer sells the product; it gives no details for it. */
    fun withdraw(productId: String) {
        withdrawn += productId
    }

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val price = NumberFormat.getCurrencyInstance()
        val details = params.zza().filter { (it as QueryProductDetailsParams.Product).zza() !in withdrawn }.map { product ->
            product as QueryProductDetailsParams.Product
            val offer = JSONObject().put("priceAmountMicros", 0).put("priceCurrencyCode", price.currency?.currencyCode)
                .put("formattedPrice", price.format(0))
            ProductDetails(JSONObject().put("productId", product.zza()).put("type", product.zzb()).put("title", product.zza())
                .put("name", product.zza()).put("description", "").put("oneTimePurchaseOfferDetails", offer).toString())
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    /** Nothing is paid: the flow ends as one that the user leaves without paying. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        Handler(Looper.getMainLooper()).post {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Nothing is paid in the store's stand-in"), null)
        }
        return result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), if (params.zza() == ProductType.INAPP) heldPurchases else emptyList())
    }

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener)

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val json = held[params.purchaseToken]
        json?.put("acknowledged", true)
        listener.onAcknowledgePurchaseResponse(result(if (json != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val code = if (held.remove(params.purchaseToken) != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(result(code), params.purchaseToken)
    }

    // The store's other services: the stand-in has none of them.
    private val unsupported get() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun isFeatureSupported(feature: String) = unsupported
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unsupported, null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unsupported, null)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unsupported, null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported)
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unsupported)
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(unsupported, null)
}
