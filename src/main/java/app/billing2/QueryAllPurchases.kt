/*
 * Runs the subscription and in-app product queries concurrently and merges their results into one
 * list, with subscriptions first.
 */
package app.billing2

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 查询所有商品（合并订阅和应用内购买）
 *
 * @return 所有商品列表
 */
suspend fun PurchaseManager.querySubscriptionsAndInAppPurchases(): List<ProductDetails> = coroutineScope {
    // Each query returns an empty list on failure, so one failing type still yields the other's
    // products.
    val productDetails = awaitAll(
        async { querySubscriptions() },
        async { queryInAppPurchases() }
    )
    productDetails.flatten()
}
