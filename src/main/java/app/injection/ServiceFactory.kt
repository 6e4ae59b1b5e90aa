package app.injection

import di.AppComponent
import di.AppComponentImpl
import screens.EventsPopUpScreenProvider

/**
 * The app component's bindings that the terms graph starts from, picked by index: 12 the
 * interstitial ads manager, 13 the event listener, 14 the context, 15 the router and 16 the stats
 * store; the events pop-up's graph reads 17 the event listener, 18 the chats repository, 19 the
 * config manager, 20 the pop-up's screens, 21 the event stats manager, 22 the photo URL builder,
 * 23 the router and 24 the stats store.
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
            17 -> impl.eventListener()
            18 -> impl.chatRepository()
            19 -> impl.configManager()
            20 -> EventsPopUpScreenProvider()
            21 -> impl.eventStatsManager()
            22 -> impl.photoUrlBuilder()
            23 -> impl.router()
            24 -> impl.statsStore()
            else -> throw IllegalArgumentException("No app component binding $index")
        }
    }
}
