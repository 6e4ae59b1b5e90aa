package app.injection

import app.core2.Dispatcher
import app.myprofile.quickaction.MyProfileScreensProvider
import app.offers2.CoinPacksProvider
import app.remote.refdata.ReferenceDataApi
import app.viewmodel2.authRemoteSourceProvider
import app.viewmodel2.schedulerProvider
import di.AppComponent
import di.AppComponentImpl
import screens.EventsPopUpScreenProvider

/**
 * The app component's bindings that the my-profile graph reads, picked by index: 0 the context,
 * 1 the settings collector, 2 the photo URL builder, 3 the my-profile manager, 4 the my-profile
 * screens, 5 the auth remote source, 6 the reference data manager, 7 Retrofit, 8 the router, 9 the
 * session (config repository), 10 the activities scheduler, 11 the user properties manager.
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
            0 -> impl.context
            1 -> impl.settingsCollector()
            2 -> impl.photoUrlBuilder()
            3 -> impl.myProfileManager()
            4 -> MyProfileScreensProvider(CoinPacksProvider(impl.configManager()))
            5 -> impl.authRemoteSourceProvider.get()
            6 -> Dispatcher(impl.retrofit().create(ReferenceDataApi::class.java), 0)
            7 -> impl.retrofit()
            8 -> impl.router()
            9 -> impl.configRepository()
            10 -> impl.schedulerProvider.get()
            11 -> impl.userPropertiesManager()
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
