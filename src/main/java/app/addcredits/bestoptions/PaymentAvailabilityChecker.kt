package app.addcredits.bestoptions

import navigation.FlowNavigator
import screens.OfferScreen
import util.AppUtils

internal class PaymentAvailabilityChecker(
    private val viewModel: PurchaseViewModel
) {

    suspend fun check() {
        // The offer screen opens only when an offer is available and the flow is neither loaded
        // nor completed. Otherwise the flow navigates to flowTag.
        if (viewModel.specialOffers.isSpecialOfferAvailable() && !viewModel.isLoaded && !viewModel.isCompleted) {
            AppUtils.openScreen(
                viewModel.router,
                OfferScreen.create(onResult = { })
            )
        } else {
            (viewModel.router as FlowNavigator).navigate(
                viewModel.flowTag
            )
        }
    }
}
