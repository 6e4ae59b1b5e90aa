/*
 * Runs the view model's ads-off use case once, without parameters, when watched.
 */
package app.addcredits.bestoptions

import app.usecase.NoParams

internal class PurchaseFlowWatcher(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun watch() {
        viewModel.setAdsOffUseCase(NoParams)
    }
}
