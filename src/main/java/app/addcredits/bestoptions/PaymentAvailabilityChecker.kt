/*
 * Chooses the next destination. It opens the special offer screen when an offer is available and
 * the view model is neither loaded nor completed; otherwise it starts the view model's flow by its
 * tag.
 */
package app.addcredits.bestoptions

import app.specialoffer.SpecialOfferFragment
import router.parcel.NavigationRequest

internal class PaymentAvailabilityChecker(
    private val viewModel: PurchaseViewModel
) {

    suspend fun check() {
        if (viewModel.specialOffers.isSpecialOfferAvailable() && !viewModel.isLoaded && !viewModel.isCompleted) {
            viewModel.router.navigate(NavigationRequest("special_offer") { SpecialOfferFragment() })
        } else {
            viewModel.router.startFlow(viewModel.tag)
        }
    }
}
