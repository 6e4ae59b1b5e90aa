package injection

import app.offers2.CoinsBuyScreenConfig
import di.AppComponent
import di.AppComponentImpl
import factories.FactoryG
import factories.FactoryHolderG
import javax.inject.Provider

/** The add-credits dialog's graph: the providers of its view model, taken from the app component. */
class ComponentProvider private constructor(private val component: AppComponentImpl) {

    /** The dialog's view model providers: router, events, purchases and the buy screen config. */
    fun provideLinear(): FactoryHolderG = FactoryHolderG(
        FactoryG(
            Provider { component.router() },
            Provider { component.eventListener() },
            Provider { component.purchaseManager() },
            Provider { CoinsBuyScreenConfig(component.configManager()) },
        ),
    )

    companion object {
        @JvmStatic
        fun create(component: AppComponent): ComponentProvider = ComponentProvider(component as AppComponentImpl)
    }
}
