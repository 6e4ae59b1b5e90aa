/*
 * Queries purchase history for one product type, then suspends until the handler's deferred holds
 * a value. A null type throws before any request is made. If the client is not ready, or the timed
 * run returns null, the function logs an error and passes a failure result straight to the
 * handler.
 */
package app.billing2

import billing.BillingErrorFactory
import billing.BillingResults
import billing.HistoryRunnable
import billing.MultiTypeHandler
import app.tasks.MultiTask
import kotlinx.coroutines.CompletableDeferred

internal suspend fun PurchaseManager.queryPurchaseHistory(productType: String?): Any {

        productType ?: throw IllegalArgumentException("Product type must be set")

        val deferred = CompletableDeferred<Any>()

        val handler =
            MultiTypeHandler(0, false)

        // The handler must hold the deferred before either branch below calls into it.
        handler.deferred = deferred


        if (!billingClient.isReady) {

            val error =
                BillingErrorFactory.create(
                    2,
                    11,
                    BillingResults.featureNotSupported
                )

            billingClient.eventLogger.log(error)

            handler.onPurchaseUpdate(
                BillingResults.featureNotSupported,
                null
            )

        } else {

            // The history request runs under a 30000 ms limit on the client's timeout dispatcher.
            val result =
                billingClient.runWithTimeout(
                    HistoryRunnable(
                        billingClient,
                        productType,
                        handler,
                        3
                    ),
                    30000L,
                    MultiTask(
                        13,
                        billingClient,
                        handler
                    ),
                    billingClient.timeoutDispatcher()
                )

            // A null result takes the same path as the not-ready case, but uses the client's
            // fallback result.
            if (result == null) {

                val fallback =
                    billingClient.fallbackResult()

                val error =
                    BillingErrorFactory.create(
                        25,
                        11,
                        fallback
                    )

                billingClient.eventLogger.log(error)

                handler.onPurchaseUpdate(
                    fallback,
                    null
                )
            }
        }

    // There is no timeout on this wait, so it resumes only once the deferred is completed.
    return deferred.await()

    }
