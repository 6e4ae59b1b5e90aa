/*
 * Wires the card screen by hand. Builder takes the app component, build makes the graph, and
 * inject fills the fragment's router and view-model factory. The view model itself is made only
 * when the factory's initializer runs. It is built from providers over the app component's
 * objects, plus a service, config manager and stats store created in that run.
 */
package app.zenlevel

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.brivofen.BrivoFenProgressAction
import app.brivofen.ProgressBarConfig
import app.brivofen.SettingsUseCase
import app.di.DependencyProvider
import app.di4.ProviderFactory
import app.interstitial.InterstitialCounter
import app.remote.RemoteHolder
import app.search.UserSearchService
import app.session.RemoteSource
import di.AppComponent
import di.AppComponentImpl
import javax.inject.Provider
import screens.HotOrNotScreensProvider

/**
 * The card screen's graph: its view model (StateFactory) from the app component's router, events,
 * profile, settings, remote config and interstitials, and the server's card calls; its screens over
 * the fragment.
 */
class DaggerBrivoFenComponent private constructor(private val component: AppComponent) {

    /**
     * The cast means any AppComponent other than AppComponentImpl throws ClassCastException.
     */
    fun inject(fragment: BrivoFenFragment) {
        val impl = component as AppComponentImpl
        // The same screens object becomes the fragment's router and, through a provider, a
        // StateFactory input, so both share one instance.
        val screens = HotOrNotScreensProvider(fragment)
        fragment.router = screens
        // Only the factory is set here, and nothing in this method creates the view model.
        fragment.viewModelFactory = viewModelFactory {
            initializer {
                // These three are made once per initializer run and captured by the providers
                // below, so the view model's parts share them.
                val service = impl.retrofit().create(UserSearchService::class.java)
                val configManager = impl.configManager()
                val statsStore = impl.statsStore()
                // The view model from its providers, as StateFactory takes them.
                StateFactory(
                    Provider { impl.router() },
                    Provider { impl.eventListener() },
                    DependencyProvider(Provider { statsStore }, Provider { impl.myProfileManager() }, 21),
                    DependencyProvider(Provider { RemoteHolder(RemoteSource(service)) }, Provider { impl.photoUrlBuilder() }, 22),
                    Provider { BrivoFenProgressAction(service, configManager, statsStore) },
                    Provider { InterstitialCounter(configManager, impl.adsInterstitialManager()) },
                    Provider { screens },
                    ProviderFactory(Provider { ProgressBarConfig(configManager) }, 16),
                    ProviderFactory(Provider { SettingsUseCase(statsStore) }, 16),
                    DependencyProvider(Provider { configManager }, Provider { statsStore }, 25),
                    DependencyProvider(Provider { configManager }, Provider { statsStore }, 23),
                    DependencyProvider(Provider { configManager }, Provider { statsStore }, 24),
                ).get() as BrivoFenViewModel
            }
        }
    }

    class Builder {
        private var component: AppComponent? = null

        fun deps(component: AppComponent): Builder = apply { this.component = component }

        /**
         * checkNotNull throws IllegalStateException when deps was never called.
         */
        fun build(): DaggerBrivoFenComponent = DaggerBrivoFenComponent(checkNotNull(component))
    }

    /**
     * The required order is builder(), deps(component), build(), then inject(fragment).
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
