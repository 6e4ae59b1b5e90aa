package factories

import javax.inject.Provider

/**
 * The providers of the best-options purchase view model, each resolved when the view model is
 * built.
 */
class PurchaseDependencies(
    val router: Provider<*>,
    val events: Provider<*>,
    val mostBeneficialProductUsersCountUseCase: Provider<*>,
    val context: Provider<*>,
    val messageSender: Provider<*>,
    val purchaseManager: Provider<*>,
    val statsStore: Provider<*>,
    val disableAdsOnPurchaseUseCase: Provider<*>,
    val observeCreditsUseCase: Provider<*>,
    val coinPacksProvider: Provider<*>,
    val specialOfferChecker: Provider<*>,
    val purchaseDisablesAdsUseCase: Provider<*>,
    val beneficialProductCacheWriter: Provider<*>,
)
