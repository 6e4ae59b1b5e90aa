/*
 * Runs the splash start-up flow. The first time this saved state is used, it runs the setup use
 * case with two helpers built around this view model, marks the state as set up and shows the
 * app-open interstitial. It then reads the stored cookies: if any are present it enables ads and
 * routes home; if none are, it tries a URL sign-in and routes to auth only if that fails. Each run
 * ends by logging a bucketed splash load time.
 */
package app.splash

import ads.AdsInterstitialManager
import androidx.lifecycle.SavedStateHandle
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.zenberel.AppSetupTask.Params
import app.zenberel.ZenbeRelController
import app.zenberel.AppSetupTask as StartUseCase
import app.zenberel.InstallReferrerSignIn as TryToSignInWithUrlUseCase
import app.analytics.AnalyticsEvents
import either.asEnd
import either.asEndOrDefault
import extensions.navigateTo
import ads.InterstitialAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import router.parcel.Router
import app.usecase.NoParams
import screens.SplashScreensProvider
import app.settings.ConfigRepository
import timber.log.Timber
import java.util.Date

class SplashViewModel(
    router: Router,
    analytics: EventListener,
    private val savedState: SavedStateHandle,
    private val startUseCase: StartUseCase,
    private val sessionManager: ConfigRepository,
    private val splashScreensProvider: SplashScreensProvider,
    private val adsInterstitialManager: AdsInterstitialManager,
    private val setAdsEnableStateUseCase: ZenbeRelController,
    private val tryToSignInWithUrlUseCase: TryToSignInWithUrlUseCase
) : AnalyticsViewModel(router, analytics) {

    /**
     * With one replayed value and DROP_OLDEST, emit never suspends; a signal sent before the splash
     * collects (a start-up whose config fetch fails at once gets there first) waits for it.
     */
    val events = MutableSharedFlow<String?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Unlike events, nothing is replayed here, so a Unit emitted while nothing collects is
     * dropped. While a collector is active, the one-slot buffer with DROP_OLDEST keeps emit from
     * suspending.
     */
    val unit = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        Timber.d("Splash is started")
        launchStartup(false)
    }

    fun launchStartup(force: Boolean) {
        launchScoped {

            val dateStart: Date = Date()

            // The start use case runs only once per saved state
            if (savedState.get<Boolean>("set_up") != true) {
                val startParams = Params(SplashTextCollector(this@SplashViewModel), SplashUnitEmitter(this@SplashViewModel))

                startUseCase(startParams)

                // The flag is set only after startUseCase returns, so if that call throws, a later
                // launch runs setup again.
                savedState.set("set_up", true)

                (adsInterstitialManager as InterstitialAdManager).showInterstitial("app_open")
            }

            Timber.d("Start use case has been finished")

            // A non-empty cookie list counts as authorized. If the flow completes without
            // emitting, firstOrNull gives null, which becomes false.
            val isAuthorized =
                sessionManager
                    .observe("cookies", emptyList<String>())
                    .flowOn(Dispatchers.IO)
                    .map { cookies -> cookies.isNotEmpty() }
                    .firstOrNull() ?: false


            if (isAuthorized) {
                Timber.d("An User is authorized")
                setAdsEnableStateUseCase(NoParams).asEnd()

                router navigateTo splashScreensProvider.home()
            } else {
                Timber.d("An User is not authorized")

                val isTriedToSignIn = tryToSignInWithUrlUseCase(NoParams).asEndOrDefault(false)

                // A successful URL sign-in triggers no navigation here; only failure routes to
                // auth.
                if (isTriedToSignIn) {
                    Timber.d("Sign In with url is done")
                } else {
                    Timber.d("Sign In with url is failed")
                    router navigateTo splashScreensProvider.auth()
                }

            }

            val duration = Date().time - dateStart.time
            // The duration is in milliseconds and is truncated by integer division. For example,
            // 4999 ms gives 4, which is "< 5 sec", and 5000 ms gives 5, which is "5-10 sec". A
            // negative span falls to the else branch.
            val loadTime = when (duration / 1000) {
                in 0..4 -> "< 5 sec"
                in 5..9 -> "5-10 sec"
                in 10..14 -> "10-15 sec"
                else -> "> 15 sec"
            }
            analytics.logEventWithParams(
                AnalyticsEvents.SPLASH_SCREEN_SHOW,
                mapOf("splash_load_time" to loadTime)
            )
        }
    }
}
