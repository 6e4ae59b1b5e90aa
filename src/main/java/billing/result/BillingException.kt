package billing.result

import com.android.billingclient.api.BillingClient

/**
 * A billing failure with the store's response code.
 */
open class BillingException(val code: Int, message: String?) : Exception(message)

/** A response code that the store answered with, and its debug message. */
class BillingError(code: Int, val debugMessage: String) : BillingException(code, debugMessage) {
    companion object {
        val PENDING_PURCHASE: BillingException get() = Pending
    }
}

/** Purchases that the store still holds as pending, none of them purchased yet. */
object Pending : BillingException(BillingClient.BillingResponseCode.ERROR, "Pending")
