/*
 * Builds the splash view model. SplashViewModelProvider's initializer calls create with the saved
 * state handle of the view model being made, and create pulls each other dependency from its
 * provider, casting the untyped ones to their concrete types. Only startUseCase is typed, so its
 * value needs no cast.
 */
package app.start

import ads.AdsInterstitialManager
import androidx.lifecycle.SavedStateHandle
import app.events.EventListener
import app.settings.ConfigRepository
import app.splash.SplashViewModel
import app.zenberel.AppSetupTask
import app.zenberel.InstallReferrerSignIn
import app.zenberel.ZenbeRelController
import javax.inject.Provider
import router.parcel.Router
import screens.SplashScreensProvider

/**
 * Makes the splash view model from the component's providers, in the view model's parameter order.
 */
class SplashModule(
    private val router: Provider<Any>,
    private val analytics: Provider<Any>,
    private val startUseCase: Provider<AppSetupTask>,
    private val sessionManager: Provider<Any>,
    private val screens: Provider<Any>,
    private val adsInterstitialManager: Provider<Any>,
    private val adsEnableState: Provider<Any>,
    private val signInWithUrl: Provider<Any>,
) {
    /**
     * Each call reads every provider again. savedState is the one argument passed in rather than
     * provided, and a mistyped provider fails here with a ClassCastException.
     */
    fun create(savedState: SavedStateHandle) = SplashViewModel(
        router.get() as Router,
        analytics.get() as EventListener,
        savedState,
        startUseCase.get(),
        sessionManager.get() as ConfigRepository,
        screens.get() as SplashScreensProvider,
        adsInterstitialManager.get() as AdsInterstitialManager,
        adsEnableState.get() as ZenbeRelController,
        signInWithUrl.get() as InstallReferrerSignIn,
    )
}
