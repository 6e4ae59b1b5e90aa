/*
 * Wraps a Play Billing client for coroutine callers. Each query, consume or billing-flow call
 * first awaits connect, runs the library call and turns any non-OK BillingResult into a
 * BillingException. Purchase outcomes travel through the shared events flow, which is fed by the
 * library's onPurchasesUpdated callback and by handlePurchase, and is read through
 * getPurchaseUpdates or purchaseResults. processPurchases drives the restore path:
 * refreshPurchases collects owned purchases, filterPurchased keeps the completed ones, and
 * handlePurchase acknowledges and consumes each one under a mutex.
 */
package app.billing2

import app.events.EventListener
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import billing.toBillingException
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.buildOrStandIn
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import app.rating.ContinuationResumeListener
import app.usecase.NoParams
import app.analytics.AnalyticsEvents
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import billing.result.BillingException
import billing.result.PurchaseResult
import billing.result.ErrorResult as PurchaseFailed
import billing.result.SuccessResult as PurchaseSucceeded
import retrying.withRetry
import app.retry.TaskRunner
import utils.unwrap

/**
 * Registers itself as billingClient's purchases-updated listener, so library callbacks land in
 * onPurchasesUpdated; scope runs that callback work and the background refresh started by
 * processPurchases.
 */
class PurchaseManager(
    context: Context,
    val eventLogger: EventListener,
    internal val scope: CoroutineScope,
    val preferences: SharedPreferences,
    internal val purchaseApi: TaskRunner,
    private val uiDispatcher: TaskRunner,
) : PurchasesUpdatedListener {
    /**
     * Shared by every connect call. refreshPurchases queries two product types in parallel, so the
     * second caller waits here and then finds the client ready instead of starting a second
     * connection.
     */
    private val connectionMutex = Mutex()
    /**
     * Held for the whole of handlePurchase, so the acknowledge, consume and result emit of one
     * purchase finish before the next purchase starts.
     */
    private val purchaseMutex = Mutex()
    /**
     * Returned by connect when the client is already ready, so callers' throwIfError passes
     * without reconnecting.
     */
    private val alreadyConnectedResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.OK)
        .setDebugMessage("Billing client is already connected")
        .build()
    internal val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .buildOrStandIn(context, this)

    init {
        ErrorLogger.d("Billing client is created")
    }
    /**
     * With replay 0, a collector only sees results emitted after it subscribes, and results
     * emitted with no collector are dropped. The unbounded extra buffer keeps emit from suspending
     * on slow collectors.
     */
    internal val events = MutableSharedFlow<PurchaseResult>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Called by the billing library after a purchase flow or purchase change; the work is moved
     * into scope so emit and processing can suspend.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        ErrorLogger.d("Purchases updated has been triggered with the result - $result and purchase - $purchases")
        scope.launch {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                processPurchaseList(result, purchases)
            } else {
                events.emit(PurchaseFailed(result.toBillingException()))
            }
        }
    }

    /**
     * Returns what the store currently reports as owned for one product type; runs the query on
     * Dispatchers.IO and throws BillingException if connecting or querying fails.
     */
    internal suspend fun queryPurchases(productType: String): List<Purchase> {
        throwIfError(connect(billingClient))
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val result = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(params)
        }
        throwIfError(result.billingResult)
        return result.purchasesList
    }

    private suspend fun queryPurchaseHistory(productType: String): List<PurchaseHistoryRecord> {
        throwIfError(connect(billingClient))
        val result = withContext(Dispatchers.IO) {
            billingClient.queryPurchaseHistory(
                QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build()
            )
        }
        throwIfError(result.billingResult)
        // A null history list is treated as no history.
        return result.purchaseHistoryRecordList ?: emptyList()
    }

    suspend fun queryProductDetail(product: String, type: String): ProductDetails? {
        // Yields null when the store returns no details for the id.
        return queryProducts(arrayOf(product), type).firstOrNull()
    }

    suspend fun queryProducts(products: Array<String>, type: String): List<ProductDetails>{
        throwIfError(connect(billingClient))
        val result = withContext(Dispatchers.IO) {
            val productList = products.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(type)
                    .build()
            }
            billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            )
        }
        // A failed fetch is reported to analytics with its code and debug message before
        // throwIfError throws.
        val resultCode= result.billingResult.responseCode
        if ( resultCode != BillingClient.BillingResponseCode.OK) {
            eventLogger.logEventWithParams(AnalyticsEvents.BILLING_PRODUCTS_FETCH_FAILED, mapOf("billing_products_fetch_error_code" to resultCode,
                "billing_products_fetch_fail_reason" to result.billingResult.debugMessage))
        }
        throwIfError(result.billingResult)
        // A null details list from an OK response becomes an empty list.
        return result.productDetailsList ?: emptyList()
    }
    private fun throwIfError(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw result.toBillingException()
        }
    }
    suspend fun connect(client: BillingClient): BillingResult {
        // Only one connection attempt runs at a time
        connectionMutex.withLock {
            if (client.isReady) {
                return alreadyConnectedResult
            }
            // Suspends until ContinuationResumeListener resumes the continuation with the setup
            // result. The cast means a resumed value that is not a BillingResult throws
            // ClassCastException.
            return suspendCoroutine<Any?> { continuation ->
                client.startConnection(ContinuationResumeListener(continuation))
            } as BillingResult
        }
    }
    /**
     * Queries the history for both product types first, then the current purchases. For example, 2
     * INAPP and 1 SUBS purchases flatten to a list of 3, INAPP first. A failure in any query
     * cancels its sibling and propagates.
     */
    internal suspend fun refreshPurchases(): List<Purchase> {
        coroutineScope {
            listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
                .map { async { queryPurchaseHistory(it) } }
                .awaitAll()
        }
        return coroutineScope {
            listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
                .map { async { queryPurchases(it) } }
                .awaitAll()
                .flatten()
        }
    }
    fun getPurchaseUpdates(): Flow<PurchaseResult> {
        return events.asSharedFlow().onCompletion { }
    }
    val purchaseResults: Flow<PurchaseResult> get() = getPurchaseUpdates()
    /**
     * Drops pending and unspecified-state purchases, so only completed payments reach
     * handlePurchase.
     */
    internal fun filterPurchased(list: List<Purchase>): List<Purchase> = list.filter {
            purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    }
    /**
     * Holds the refresh launched by processPurchases, so a later failing run cancels the previous
     * one before starting its own.
     */
    internal var purchaseJob: Job? = null
    suspend fun processPurchases() {
        // Handles purchases one after another; the results [true, false], for example, make all
        // return false and trigger the background refresh.
        val results = filterPurchased(refreshPurchases()).map { handlePurchase(it) }
        // Restart the refresh if any purchase could not be handled
        if (!results.all { it }) {
            purchaseJob?.cancel(null)
            purchaseJob = scope.launch {
                refreshPurchases()
            }
        }
    }

    /**
     * Returns true only after acknowledge (when needed), consume and the success emit all
     * complete. Every failure is emitted on events and returns false instead of throwing.
     */
    internal suspend fun handlePurchase(purchase: Purchase): Boolean = purchaseMutex.withLock {
        try {
            // Passes the acknowledge step to withRetry together with a predicate that reports
            // whether the client is ready; already acknowledged purchases skip it.
            withRetry({
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    throwIfError(billingClient.acknowledgePurchase(params))
                }
            }, { billingClient.isReady })
            // Runs outside the retry block, so a consume failure goes straight to the catch
            // clauses.
            consumePurchase(purchase)
            eventLogger.logEventWithParams(AnalyticsEvents.COINS_PAY_CONSUME_SUCCESSFUL, null)
            events.emit(PurchaseSucceeded(purchase))
            true
        } catch (error: BillingException) {
            events.emit(PurchaseFailed(error))
            false
        } catch (it: Exception) {
            val result = BillingResult.newBuilder()
                .setDebugMessage(it.message.toString())
                .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                .build()
            events.emit(PurchaseFailed(result.toBillingException()))
            false
        }
    }
    suspend fun launchBillingFlow2(
        activity: Activity,
        details: ProductDetails,
    ) {
        throwIfError(connect(billingClient))
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Subscriptions need an offer token; the first offer is used, and checkNotNull throws
        // IllegalStateException when the product has no offers.
        if (details.productType == BillingClient.ProductType.SUBS) {
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            paramsBuilder.setOfferToken(checkNotNull(offerToken))
        }
        val productDetailsParams = listOf(paramsBuilder.build())
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build()
    // Only reports whether the flow could be launched; the purchase outcome arrives later through
    // onPurchasesUpdated.
    val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            eventLogger.logEventWithParams(AnalyticsEvents.BILLING_PURCHASE_FAILED, mapOf("billing_purchase_error_code" to billingResult.responseCode,
                "billing_purchase_fail_reason" to billingResult.debugMessage))
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
    throw billingResult.toBillingException()
        }
    }
    /**
     * Consuming removes ownership, so the same product can be bought again; failures are logged to
     * analytics and then thrown as BillingException.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        throwIfError(connect(billingClient))
        val result = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            )
        }
        if ( result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            val resultCode = result.billingResult.responseCode
            eventLogger.logEventWithParams(AnalyticsEvents.BILLING_CONSUME_FAILED, mapOf("billing_consume_error_code" to resultCode,
                "billing_consume_fail_reason" to result.billingResult.debugMessage))
        }
    throwIfError(result.billingResult)
    }
    suspend fun getMostBeneficialUsersCount(): Long {
        // The fallback comes from uiDispatcher and is cast to Number, so any numeric result works.
        // It is used only when the preference key is absent.
        val defaultCount = (uiDispatcher(NoParams).unwrap() as Number).toLong()
        return preferences.getLong(
            "most_beneficial_product_users_count",
            defaultCount
        )
    }
    suspend fun observeMostBeneficialUsersCount(): Flow<Long> {
        val defaultCount = (uiDispatcher(NoParams).unwrap() as Number).toLong()
        // Each collection emits the stored value once, read on Dispatchers.IO. The fallback is
        // fetched once when observe is called, not on every collection.
        return flow {
            emit(preferences.getLong("most_beneficial_product_users_count", defaultCount))
        }.flowOn(Dispatchers.IO)
    }

}
