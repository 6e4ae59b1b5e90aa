/*
 * Loads in-app purchases, returning an empty list when the query throws any exception.
 */
package app.billing2

import com.android.billingclient.api.Purchase

internal suspend fun PurchaseManager.fetchInAppPurchases(): List<Purchase> {
    return try {
        queryPurchases("inapp")
    } catch (e: Exception) {
        emptyList()
    }
}
