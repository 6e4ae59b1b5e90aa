/*
 * Forwards the given params to the billing client's suspending purchase query and returns its
 * result unchanged.
 */
package app.billing2

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/**
 * 查询特定类型的购买
 */
suspend fun PurchaseManager.queryPurchasesByType(params: QueryPurchasesParams): PurchasesResult {
    return billingClient.queryPurchasesAsync(params)
}
