package component

import app.addcredits.bestoptions.PurchaseViewModel
import app.inject.ComponentFactory
import app.offers.SpecialOfferChecker
import app.offers2.BeneficialProductCacheWriter
import app.offers2.CoinPacksProvider
import app.offers2.DisableAdsOnPurchaseUseCase
import app.offers2.MostBeneficialProductUsersCountUseCase
import app.offers2.ObserveCreditsUseCase
import app.offers2.PurchaseDisablesAdsUseCase
import chatmedia.ChatMediaOptions
import components.AddCreditsComponent
import deps.AddCreditsDependencies
import di.AppComponentImpl
import di.ViewModelCreators
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

/**
 * The best-options screen's graph: its purchase view model, built from the app component's
 * members. The screen variant is the one the remote config's coins_buy_screen id selects.
 */
internal class AddCreditsComponentFactory private constructor(private val component: AppComponentImpl) {

    private val credits = AddCreditsComponent.create(component)

    private fun purchaseViewModel(): PurchaseViewModel {
        val cacheWriter = BeneficialProductCacheWriter(component.purchaseManager())
        return PurchaseViewModel(
            component.router(),
            component.eventListener(),
            MostBeneficialProductUsersCountUseCase(component.purchaseManager(), cacheWriter),
            // The config is read once here, when the screen first asks for its view model.
            ChatMediaOptions.of(runBlocking { component.configManager().getLong("coins_buy_screen") }),
            component.context,
            component.messageSender(),
            component.purchaseManager(),
            component.statsStore(),
            DisableAdsOnPurchaseUseCase(
                component.configManager(),
                component.myProfileManager(),
                component.adsBannerManager(),
                component.adsInterstitialManager(),
            ),
            ObserveCreditsUseCase(credits.creditsManager),
            CoinPacksProvider(component.configManager()),
            SpecialOfferChecker(component.chatRepository(), component.configManager(), component.statsStore()),
            PurchaseDisablesAdsUseCase(component.configManager()),
            cacheWriter,
        )
    }

    /** The screen's view model classes mapped to their providers: a new view model on each get. */
    val viewModelCreatorsProvider: ComponentFactory<ViewModelCreators> =
        ComponentFactory(mapOf(PurchaseViewModel::class.java to Provider { purchaseViewModel() }))

    companion object {
        @JvmStatic
        fun create(dependencies: AddCreditsDependencies): AddCreditsComponentFactory =
            AddCreditsComponentFactory(dependencies as AppComponentImpl)
    }
}
