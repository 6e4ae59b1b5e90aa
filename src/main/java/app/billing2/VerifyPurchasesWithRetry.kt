/*
 * Repeatedly refreshes purchases and re-handles the filtered ones until every handler call returns
 * true, after a first 2 second wait.
 */
package app.billing2

import logging.ErrorLogger
import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.math.pow

internal suspend fun PurchaseManager.verifyPurchasesWithRetry() {

        var attempt = 0


        delay(2000)


        while (true) {

            val purchases =
                refreshPurchases()

            val filtered =
                filterPurchased(purchases)

            val results =
                filtered.map {
                    handlePurchase(it)
                }


            // An empty filtered list counts as all good and ends the loop.
            val allGood =
                results.all { it }


            if (allGood) return


            // Example: attempt 1 waits 2000 ms, and attempt 6 and later wait 64000 ms.
            attempt++

            // Exponential backoff, capped at 2^6 seconds
            val wait =
                2.0.pow(
                    min(6, attempt)
                ).toLong() * 1000


            ErrorLogger.log("Can't verify payment. Retry after $wait ms")


            delay(wait)
        }

    }
