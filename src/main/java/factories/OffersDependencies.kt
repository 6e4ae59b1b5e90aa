package factories

import javax.inject.Provider

/**
 * The providers of the all-offers view model, each resolved when the view model is built.
 */
class OffersDependencies(
    val router: Provider<*>,
    val events: Provider<*>,
    val context: Provider<*>,
    val configManager: Provider<*>,
    val messageSender: Provider<*>,
    val purchaseManager: Provider<*>,
    val rewardedAdController: Provider<*>,
    val observeCreditsUseCase: Provider<*>,
    val specialOfferChecker: Provider<*>,
)
