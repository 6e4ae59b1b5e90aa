/*
 * Builds a product list from the ids, sends it through the manager's billing client, and suspends
 * until the response listener's deferred gets a value.
 */
package app.billing2

import app.core.SessionHandler
import app.dispatch.DispatchHolder
import billing.DeferredResponseListener
import kotlinx.coroutines.CompletableDeferred

suspend fun sendSubscriptions(productIds: Array<String>, manager: PurchaseManager, tag: String): Any {
    val products = productIds.map{
        ProductBuilder().apply {
            productId = it
            this.tag = tag
        }.build()
    }
    // Every product carries the same tag, and an empty productIds array gives an empty list.
    val message = DispatchHolder(21, false).apply {  setProductList(products) }
    val handler = SessionHandler(message)
    val deferred = CompletableDeferred<Any>()
    manager.billingClient.sendRequest(handler, DeferredResponseListener().apply {
        this.deferred = deferred
    })
    return deferred.await()
}
