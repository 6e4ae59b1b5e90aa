/*
 * Starts an in-app purchase for one package. After a fixed pause it looks up the product details.
 * It logs an error when there are none, emits a message if the product is already purchased, and
 * otherwise opens the billing flow and logs that the payment screen opened.
 */
package app.addcredits.bestoptions

import app.analytics.AnalyticsEvents
import app.config.PackageType
import billing.ext.isAlreadyPurchased
import com.android.billingclient.api.BillingClient
import android.app.Activity
import kotlinx.coroutines.delay

internal class PurchaseLauncher(
    private val viewModel: PurchaseViewModel,
    private val request: PackageType,
    private val activity: Activity,
) {
    suspend fun launch() {
        // This pause runs before every lookup, including ones that end in the error branch.
        delay(2_000L)
        val productId = request.productId
        val productDetail = viewModel.billingManager.queryProductDetail(productId, BillingClient.SkuType.INAPP)
        // Without product details, processing ends, an error event is logged and no billing flow starts.
        if (productDetail == null) {
            viewModel.isProcessing.value = false
            viewModel.analytics.logEventWithParams(
                AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                mapOf("payment_screen_error_code" to "no_product")
            )
            return
        }
        val isAvailable = viewModel.billingManager.isAlreadyPurchased(productDetail)
        if (isAvailable) {
            viewModel.isProcessing.value = false
            viewModel.messages.emit(Unit)
        } else {
            // isProcessing is not reset on this branch.
            viewModel.billingManager.launchBillingFlow2(activity, productDetail)
            viewModel.analytics.logEventWithParams(AnalyticsEvents.COINS_PAYMENT_SCREEN_OPENED, null)
        }
    }
}
