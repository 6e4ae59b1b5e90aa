package components

import android.preference.PreferenceManager
import app.credits.CreditsApi
import app.credits.CreditsLocalSource
import app.credits.CreditsManager
import app.credits.CreditsRemoteSource
import app.inject.ComponentFactory
import app.offers.SpecialOfferChecker
import app.offers2.ObserveCreditsUseCase
import di.AppComponent
import di.AppComponentImpl
import factories.OffersDependencies
import factories.OffersFactory
import factories.OffersFactoryHolder
import javax.inject.Provider

/**
 * The all-offers screen's graph: the presenter's dependencies, taken from the app component. The
 * credits are the device's stored balance (default preferences) and the server's account.
 */
class AddCreditsComponent private constructor(private val component: AppComponentImpl) {

    val creditsManager: CreditsManager by lazy {
        @Suppress("DEPRECATION")
        CreditsManager(
            CreditsLocalSource(PreferenceManager.getDefaultSharedPreferences(component.context)),
            CreditsRemoteSource(component.retrofit().create(CreditsApi::class.java)),
        )
    }

    /** The presenter factory; the offers come with each request. */
    val presenterFactory: ComponentFactory<OffersFactoryHolder> = ComponentFactory(
        OffersFactoryHolder(
            OffersFactory(
                OffersDependencies(
                    Provider { component.router() },
                    Provider { component.eventListener() },
                    Provider { component.context },
                    Provider { component.configManager() },
                    Provider { component.messageSender() },
                    Provider { component.purchaseManager() },
                    Provider { component.adsRewardManager() },
                    Provider { ObserveCreditsUseCase(creditsManager) },
                    Provider { SpecialOfferChecker(component.chatRepository(), component.configManager(), component.statsStore()) },
                ),
            ),
        ),
    )

    companion object {
        @JvmStatic
        fun create(component: AppComponent): AddCreditsComponent = AddCreditsComponent(component as AppComponentImpl)
    }
}

/** The all-offers screen's component, built from the app component. */
fun createAddCreditsComponent(component: AppComponent): AddCreditsComponent = AddCreditsComponent.create(component)
