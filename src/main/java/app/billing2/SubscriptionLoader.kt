/*
 * Queries "subs" purchases, falling back to an empty list on any Exception.
 */
package app.billing2

suspend fun loadSubscriptions(tick: PurchaseManager) =
    try {
        tick.queryPurchases("subs")
    } catch (e: Exception) {
        emptyList<ActiveSubscription>()
    }
