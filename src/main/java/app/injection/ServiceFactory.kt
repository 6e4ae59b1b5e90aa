package app.injection

import di.AppComponent
import di.AppComponentImpl

/**
 * The app component's bindings that the terms graph starts from, picked by index: 12 the
 * interstitial ads manager, 13 the event listener, 14 the context, 15 the router and 16 the stats
 * store.
 */
class ServiceFactory(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            12 -> impl.adsInterstitialManager()
            13 -> impl.eventListener()
            14 -> impl.context
            15 -> impl.router()
            16 -> impl.statsStore()
            else -> throw IllegalArgumentException("No app component binding $index")
        }
    }
}
