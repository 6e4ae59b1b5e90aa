package purchases

import app.billing2.PurchaseManager
import com.android.billingclient.api.ProductDetails

object AnalyticsTracker {

    /**
     * True when the store already holds a purchase of this product that is not consumed yet, so a
     * new billing flow would be refused; the purchase updates then deliver it instead.
     */
    suspend fun checkPurchasable(billingManager: PurchaseManager, details: ProductDetails): Boolean =
        billingManager.queryPurchases(details.productType).any { details.productId in it.products }
}
