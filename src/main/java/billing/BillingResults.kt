/*
 * Turns a billing result into a BillingError with its code and message.
 */
package billing

import billing.result.BillingError
import com.android.billingclient.api.BillingResult

fun BillingResult.toBillingException() = BillingError(responseCode, debugMessage)
