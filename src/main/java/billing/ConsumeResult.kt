/*
 * Pairs a consume call's BillingResult with the purchase token, which may be null.
 */
package billing

import com.android.billingclient.api.BillingResult

internal data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?
)
