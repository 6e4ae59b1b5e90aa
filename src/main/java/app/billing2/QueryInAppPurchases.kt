/*
 * Fetches in-app product details and turns any Exception into an empty list.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * 查询应用内购买商品
 *
 * @return 应用内购买商品列表，如果查询失败则返回空列表
 */
suspend fun PurchaseManager.queryInAppPurchases(): List<ProductDetails> {
    return try {
        queryProducts(BillingClient.ProductType.INAPP)
    } catch (e: Exception) {
        // A failed query looks the same as having no in-app products.
        emptyList()
    }
}
