package billing.result

import com.android.billingclient.api.Purchase

/**
 * What a purchase flow ends with, as the billing manager reports it.
 */
sealed class PurchaseResult

/** purchase is null when the store answered OK without one. */
class SuccessResult(val purchase: Purchase?) : PurchaseResult()

class ErrorResult(val error: BillingException) : PurchaseResult()
