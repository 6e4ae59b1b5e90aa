package app.datasource

import di.AppComponent
import di.AppComponentImpl

/**
 * The app component's bindings the my-profile graph reads, picked by index: 27 the interstitial
 * ads manager, 28 the event listener, 29 the config manager.
 */
class DataSourceFactory(private val component: AppComponent, private val index: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        val impl = component as AppComponentImpl
        return when (index) {
            27 -> impl.adsInterstitialManager()
            28 -> impl.eventListener()
            29 -> impl.configManager()
            else -> throw IllegalArgumentException("No app component binding $index")
        }
    }
}
