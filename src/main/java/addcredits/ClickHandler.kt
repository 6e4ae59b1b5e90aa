/*
 * Handles the dialog's two buttons by launching coroutines on the view model. The add path logs
 * the chosen amount, waits two seconds and queries the in-app product. It then logs a no-product
 * error, emits on the event channel when checkPurchasable returns true, or starts the billing
 * flow, logs that the payment screen opened and emits. The other path fetches a screen id,
 * forwards to a new screen and emits.
 */
package addcredits

import android.view.View
import app.analytics.AnalyticsEvents
import app.flow.launchSafely as launch
import kotlinx.coroutines.delay
import navigation.RouterCommands
import purchases.AnalyticsTracker
import util.forwardWithResult
import either.getOrThrow

// Kind 0 handles the add button, any other kind the other button.
class ClickHandler(private val fragment: AddCreditsDialogFragment, private val kind: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val vm = fragment.viewModel
                // Taken at tap time, before the delay; requireActivity throws if the fragment is
                // not attached.
                val activity = fragment.requireActivity()
                vm.analytics.logEventWithParams(
                    AnalyticsEvents.COINS_AMOUNT_CHOSEN,
                    mapOf(
                        "coins_amount_choice" to vm.selectedPackage.purchaseType,
                        "is_popular" to if (vm.selectedPackage.isPopular) "yes" else "no",
                    )
                )
                // Any exception thrown in this block is passed to handleError, which logs the
                // payment error.
                vm.launch(onError = { vm.handleError(it) }) {
                    delay(2000)
                    val priductDetail =
                        vm.billingManager.queryProductDetail(vm.selectedPackage.productId, "inapp")
                    if (priductDetail == null) {
                        vm.analytics.logEventWithParams(
                            AnalyticsEvents.COINS_PAYMENT_SCREEN_ERROR, mapOf("payment_screen_error_code" to "no_product")
                        )
                        // Stops without emitting, so no event is sent when the product is not
                        // found.
                        return@launch
                    }
                    val purchasable = AnalyticsTracker.checkPurchasable(vm.billingManager, priductDetail)
                    // When true, an event is emitted and the billing flow is not started.
                    if (purchasable) {
                        vm.eventChannel.emit(Unit)
                        return@launch
                    }

                    vm.billingManager.launchBillingFlow2(activity, priductDetail)
                    vm.analytics.logEventWithParams(AnalyticsEvents.COINS_PAYMENT_SCREEN_OPENED, null)
                    vm.eventChannel.emit(Unit)

                }
            }

            else -> {
                val vm = fragment.viewModel
                vm.launch {
                    // A failed result throws here, so nothing is forwarded or emitted.
                    val screenId = vm.getScreenIdUseCase().getOrThrow()
                    vm.router.forwardWithResult(
                        RouterCommands.createScreen(2, null, screenId)
                    )
                    vm.eventChannel.emit(Unit)
                }
            }
        }
    }
}
