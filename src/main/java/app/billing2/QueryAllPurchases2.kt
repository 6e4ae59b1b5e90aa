/*
 * Starts the subscription loader and the in-app fetch concurrently, and returns once both have
 * finished.
 */
package app.billing2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun PurchaseManager.queryAllPurchases2() {
    coroutineScope {
        listOf(
            async { subscriptionLoader() },
            async { fetchInAppPurchases() }
        ).awaitAll().flatten()
    }
}
