/*
 * Shows the "app_return" interstitial, raising loadingState4 first only if the waiting use case
 * says so, then waiting for the ad before clearing the flag.
 */
package app.presentation.flow

import either.asEndOrDefault
import app.usecase.NoParams

class AppReturnCollector(
    private val viewModel: MainViewModel
) {
    suspend fun collect() {
        viewModel.loadingState4.value =
            viewModel.isNeedWaitingInterForShowingLaterUseCase(NoParams).asEndOrDefault(false)
        viewModel.waitLoadingInterForShowingLaterUseCase(NoParams)
        viewModel.adsInterstitialManager.showInterstitial("app_return")
        viewModel.loadingState4.value = false
    }
}
