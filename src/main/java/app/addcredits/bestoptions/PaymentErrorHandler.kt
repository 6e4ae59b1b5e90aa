/*
 * Handles a failed purchase step in one of three ways, chosen by errorCase, whenever the handler
 * is invoked with a throwable.
 */
package app.addcredits.bestoptions

import app.analytics.AnalyticsEvents
import billing.result.BillingError
import billing.result.BillingException
import kotlinx.coroutines.flow.update

internal class PaymentErrorHandler(
    private val viewModel: PurchaseViewModel,
    private val errorCase: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (errorCase) {
            0 -> {
                // Case 0 clears isProcessing, which re-enables the other-options link, then
                // signals messages and logs the failure.
                viewModel.isProcessing.update {
                    false
                }
                viewModel.messages.tryEmit(Unit)
                viewModel.analytics.logEventWithParams(
                    AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR,
                    mapOf(
                        "payment_screen_error_code" to throwable.run {
                            // A BillingException contributes its numeric code and anything else
                            // becomes "unexpected". The message comes from BillingError's
                            // debugMessage, or else from the throwable's own message, which may be
                            // null.
                            when (this) {
                                is BillingException -> code.toString()
                                else -> "unexpected"
                            }
                        },
                        "payment_screen_error_message" to throwable.run {
                            when (this) {
                                is BillingError -> debugMessage
                                else -> this.message
                            }
                        }
                    )
                )
            }
            1 -> {
                // Case 1 only marks completion, which makes PaymentAvailabilityChecker skip the
                // special offer.
                viewModel.isCompleted = true
            }
            else -> {
                viewModel.router.startFlow(viewModel.tag)
            }
        }
    }
}
