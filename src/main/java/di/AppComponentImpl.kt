package di

import adsbanner.AdsBannerManager
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import app.ads.RewardedAdController
import app.config.sync.ConfigSyncJob
import app.events.EventListener
import app.locale.LocaleContextWrapper
import app.prefs.StatsStore
import app.remoteconfig.RemoteConfigDefaults
import app.remoteconfig2.RemoteConfigValueReader
import app.retry.TaskRunner
import banner.BannerAdController
import com.evrevel.love.dating.meet.friends.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import component.ContextProvider
import config.ConfigManager
import install.InstallInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import router.parcel.Router
import screens.SplashScreensProvider
import tracking.AnalyticsListener

/**
 * The app's component, built on the context that ContextProvider gives. Each object is made once,
 * on first use, and shared.
 */
class AppComponentImpl(private val contextProvider: ContextProvider) : AppComponent {

    val context: Context get() = contextProvider.get()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val statsStore by lazy { StatsStore(PreferenceManager.getDefaultSharedPreferences(context)) }
    private val router by lazy { Router() }
    private val moshi by lazy { Moshi.Builder().build() }
    private val installInfo by lazy { InstallInfo(context) }
    private val eventListener: EventListener by lazy {
        AnalyticsListener(setOf<EventListener>(AnalyticsListener(FirebaseAnalytics.getInstance(context))))
    }
    private val remoteConfig by lazy { RemoteConfigDefaults.create(null) }
    private val configManager by lazy {
        ConfigManager(
            TaskRunner(remoteConfig, 4),
            ConfigSyncJob(eventListener, WorkManager.getInstance(context), remoteConfig),
            RemoteConfigValueReader(moshi, installInfo, remoteConfig, 0),
            RemoteConfigValueReader(moshi, installInfo, remoteConfig, 3),
            RemoteConfigValueReader(moshi, installInfo, remoteConfig, 4),
            RemoteConfigValueReader(moshi, installInfo, remoteConfig, 2),
            RemoteConfigValueReader(moshi, installInfo, remoteConfig, 1),
        )
    }
    private val adsBannerManager: AdsBannerManager by lazy { BannerAdController(installInfo, eventListener, scope) }
    private val adsRewardManager by lazy { RewardedAdController(installInfo, eventListener) }

    fun statsStore(): StatsStore = statsStore

    fun router(): Router = router

    fun eventListener(): EventListener = eventListener

    fun installInfo(): InstallInfo = installInfo

    fun configManager(): ConfigManager = configManager

    fun adsBannerManager(): AdsBannerManager = adsBannerManager

    fun adsRewardManager(): RewardedAdController = adsRewardManager

    fun splashScreensProvider() = SplashScreensProvider()

    /** Hands the app its dependencies; the language wrapper is needed before the app's onCreate. */
    fun inject(app: App) {
        app.component = this
        app.languageManager = LocaleContextWrapper(statsStore)
        app.scope = scope
        app.settingsProvider = javax.inject.Provider { statsStore }
        app.remoteConfigProvider = javax.inject.Provider { remoteConfig }
        app.analytics = javax.inject.Provider { eventListener }
        app.tracker = javax.inject.Provider { installInfo }
    }
}

/** The component under the name that some factories cast to. */
typealias AppComponent2 = AppComponentImpl
