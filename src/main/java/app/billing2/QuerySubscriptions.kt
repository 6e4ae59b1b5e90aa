/*
 * Fetches subscription product details through queryProducts with the SUBS type.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * 查询订阅商品
 *
 * @return 订阅商品列表，如果查询失败则返回空列表
 */
suspend fun PurchaseManager.querySubscriptions(): List<ProductDetails> {
    return try {
        queryProducts(BillingClient.ProductType.SUBS)
    } catch (e: Exception) {
        // Any Exception becomes an empty list, so a failure looks the same as having no
        // subscriptions.
        emptyList()
    }
}
