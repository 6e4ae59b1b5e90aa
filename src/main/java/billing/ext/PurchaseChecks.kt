package billing.ext

import app.billing2.PurchaseManager
import com.android.billingclient.api.ProductDetails

/**
 * Whether the store already holds a purchased, not yet consumed purchase of this product; such a
 * product cannot be bought again until the purchase is processed.
 */
suspend fun PurchaseManager.isAlreadyPurchased(details: ProductDetails): Boolean =
    filterPurchased(queryPurchases(details.productType)).any { details.productId in it.products }
