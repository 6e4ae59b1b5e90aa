package app.zenlevel

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.brivofen.BrivoFenItemsLoader
import app.brivofen.BrivoFenProgressAction
import app.brivofen.HintShownMarker
import app.brivofen.ProfileSettingsUseCase
import app.brivofen.ProgressBarConfig
import app.brivofen.ProgressHintChecker
import app.brivofen.ProgressResetter
import app.brivofen.SettingsUseCase
import app.interstitial.InterstitialCounter
import app.remote.RemoteHolder
import app.search.UserSearchService
import app.session.RemoteSource
import di.AppComponent
import di.AppComponentImpl
import screens.HotOrNotScreensProvider

/**
 * The card screen's graph: its view model from the app component's router, events, profile,
 * settings, remote config and interstitials, and the server's card calls; its screens over the
 * fragment.
 */
class DaggerBrivoFenComponent private constructor(private val component: AppComponent) {

    fun inject(fragment: BrivoFenFragment) {
        val impl = component as AppComponentImpl
        val screens = HotOrNotScreensProvider(fragment)
        fragment.router = screens
        fragment.viewModelFactory = viewModelFactory {
            initializer {
                val service = impl.retrofit().create(UserSearchService::class.java)
                val configManager = impl.configManager()
                val statsStore = impl.statsStore()
                BrivoFenViewModel(
                    impl.router(),
                    impl.eventListener(),
                    ProfileSettingsUseCase(statsStore, impl.myProfileManager()),
                    BrivoFenItemsLoader(RemoteHolder(RemoteSource(service)), impl.photoUrlBuilder()),
                    BrivoFenProgressAction(service, configManager, statsStore),
                    InterstitialCounter(configManager, impl.adsInterstitialManager()),
                    screens,
                    ProgressBarConfig(configManager),
                    SettingsUseCase(statsStore),
                    HintShownMarker(configManager, statsStore),
                    ProgressHintChecker(configManager, statsStore),
                    ProgressResetter(configManager, statsStore),
                )
            }
        }
    }

    class Builder {
        private var component: AppComponent? = null

        fun deps(component: AppComponent): Builder = apply { this.component = component }

        fun build(): DaggerBrivoFenComponent = DaggerBrivoFenComponent(checkNotNull(component))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
