package app.addcredits.bestoptions

import app.analytics.AnalyticsEvents
import exceptions.ApiException
import exceptions.ServerException
import kotlinx.coroutines.flow.update
import navigation.FlowNavigator

/**
 * The error case picks the behavior: 0 reports a payment failure, 1 marks the flow completed, and
 * any other value navigates to flowTag.
 */
internal class PaymentErrorHandler(
    private val viewModel: PurchaseViewModel,
    private val errorCase: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (errorCase) {
            // Clears processing so the UI re-enables, signals the fragment, then tracks the error
            // code and message.
            0 -> {
                viewModel.isProcessing.update {
                    false
                }
                viewModel.messages.tryEmit(Unit)
                viewModel.analytics.track(
                    AnalyticsEvents.INTER_LOADED,
                    mapOf(
                        "payment_screen_error_code" to throwable.run {
                            // Only an ApiException has a code; everything else is reported as
                            // "unexpected".
                            when (this) {
                                is ApiException -> code.toString()
                                else -> "unexpected"
                            }
                        },
                        "payment_screen_error_message" to throwable.run {
                            // A ServerException reports its server message; any other throwable
                            // reports its own message, which may be null.
                            when (this) {
                                is ServerException -> errorMessage
                                else -> this.message
                            }
                        }
                    )
                )
            }
            1 -> {
                viewModel.isCompleted = true
            }
            else -> {
                (viewModel.router as FlowNavigator).navigate(viewModel.flowTag)
            }
        }
    }
}
