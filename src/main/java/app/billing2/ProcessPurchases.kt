/*
 * Handles one purchase update by emitting an error for a non-zero response code, or a null success
 * when the purchase list is null or empty. Otherwise each purchase that passes filterPurchased
 * goes through handlePurchase. If any of those calls returns false, a background verification job
 * replaces any earlier one. A pending-purchase error is emitted only when no purchase passed the
 * filter and at least one has state 2.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import billing.result.BillingError
import billing.toBillingException
import billing.result.ErrorResult
import billing.result.SuccessResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

suspend fun PurchaseManager.processPurchaseList(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        if (billingResult.responseCode != 0) {

            events.emit(
                ErrorResult(
                    billingResult.toBillingException()
                )
            )

            return
        }

        if (purchases.isNullOrEmpty()) {

            events.emit(
                SuccessResult(null)
            )

            return
        }

        val filtered =
            filterPurchased(purchases)

        val purchased =
            purchases.filter {
                it.purchaseState == 2
            }


        val results =
            filtered.map {
                handlePurchase(it)
            }


        val needsCheck =
            results.any { !it }


        if (needsCheck) {

            // Cancelling first keeps at most one verification loop running, so repeated updates do
            // not stack retries.
            purchaseJob?.cancel()

            purchaseJob =
                scope.launch {
                    verifyPurchasesWithRetry()
                }
        }


        if (filtered.isEmpty() && purchased.isNotEmpty()) {

            events.emit(
                ErrorResult(
                    BillingError.PENDING_PURCHASE
                )
            )
        }

    }
