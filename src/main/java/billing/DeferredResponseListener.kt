/*
 * Completes a deferred result with whichever billing response arrives, wrapping purchases or
 * product details together with their BillingResult.
 */
package billing

import async.CompletableResult
import async.ResultJob

class DeferredResponseListener : InstallRequestContinuation {
    /**
     * Must be set before either callback runs, and must be a ResultJob, or the cast in each
     * callback throws.
     */
    lateinit var deferred: CompletableResult
    override fun onPurchasesResponse(billingResult: BillingResult, purchases: ArrayList<Purchase>) {
        (deferred as ResultJob).complete(ContinuationOwner(billingResult, purchases))
    }
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails?>) {
        (deferred as ResultJob).complete(ProductDetailsResult(billingResult, productDetailsList))
    }
}
