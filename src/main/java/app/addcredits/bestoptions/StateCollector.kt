/*
 * Forwards every purchase update from the billing manager to the view model; collect suspends
 * until that flow ends.
 */
package app.addcredits.bestoptions

import kotlinx.coroutines.CoroutineScope

internal class StateCollector(
    private val viewModel: PurchaseViewModel
) {

    suspend fun collectState(scope: CoroutineScope) {
        viewModel.billingManager.getPurchaseUpdates()
            .collect { products ->
                viewModel.handleBillingResult(products)
            }
    }
}
