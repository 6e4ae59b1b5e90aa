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
import ads.AdsInterstitialManager
import ads.InterstitialAdManager
import ads2.InterstitialWaitUseCase
import ads2.IsWaitTimeEnabledUseCase
import repository.RemoteStore
import analytics.ProfileSettingsViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.profile.ProfileApi
import app.audience.DependencyProvider
import app.auth.SocialAuthManager
import auth.firebase.CredentialClearer
import auth.firebase.FirebaseAuthOperations
import com.google.firebase.auth.FirebaseAuth
import app.billing2.PurchaseManager
import app.billing3.VerifyPurchaseApi
import app.chat.stream.HeaderInterceptor
import app.chat.stream.PersistentCookieJar
import app.chat.stream.UnauthorizedInterceptor
import app.config.AppConfig
import app.di3.SessionInitializer
import app.presentation.flow.MainViewModel
import app.session.SessionAction
import app.session.SessionRouter
import app.session.api.AuthApi
import app.settings.ConfigRepository
import app.usecase.CombinedUseCase
import network.retrofit.RetrofitBuilderProvider
import network.retrofit.RetrofitProvider
import okhttp3.OkHttpClient
import profile.MyProfileManager
import retrofit2.Retrofit
import userproperties.UserPropertiesManager
import component.ContextProvider
import config.ConfigManager
import install.InstallInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import router.parcel.Router
import screens.SplashScreensProvider
import eventsanalytics.EventsAnalytics
import matchete.MatcheteClient
import app.chat2.PreferencesDataSource
import app.di3.ServiceFactory
import app.flow2.SettingsCollector
import app.offers2.FakeSpecialOfferBuyersCountUseCase
import app.offers2.SpecialOfferMarker
import app.sync.sender.MessageSender
import app.welcome.component.WelcomeComponent
import welcome.WelcomeScreensProvider
import app.photo2.PhotoUrlBuilder
import javax.inject.Provider
import app.offers2.ChatsCountUseCase
import app.specialoffer.SpecialOfferDependencies
import app.imageloader.ImageLoaderConfig
import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.room.Room
import app.chat.RemoteMessageDataSource
import app.chat.dao.ChatMessageDaoImpl
import app.chat.data.ChatsService
import app.chat.data.ProviderFactory
import android.app.Application
import app.tracker.BackendType
import app.tracker.SdkConfig
import app.tracker.TrackerApiFactory
import app.tracker.TrackerGlobals
import app.tracker.alive.AliveManager
import app.tracker.reportVerifiedPurchases
import app.tracker.trackerInit
import app.tracker2.InitTrackingContinuation
import app.tracker2.InstallTracker
import app.purchase.PurchaseManager as TrackerPurchaseManager
import app.deeplink.DeepLinkDispatcher
import app.chat.data2.ChatMessageRepository
import app.chat.repository.ChatRepository
import app.chat.type.ChatMigrations
import app.chat2.ChatBackgroundTask
import app.chat2.ChatMessageProcessor
import app.chat2.ChatMessageTask
import app.chat2.ChatQuery
import app.chat2.ChatTask
import app.chat2.ObserveChatMessagesUseCase
import app.chat2.UnsentMessageTask
import app.chats.room.ChatsRoomRepository
import app.chat.MessagesApi
import app.events2.EventStream
import app.holder.UnsentMessageDaoImpl
import app.holder.UnsentMessagesRepository
import app.push.notification.PushNotificationManager
import app.retry.MessageWorkScheduler
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.google.firebase.messaging.FirebaseMessaging
import data.sources.DataSourcePair
import eventsapi.EventsService
import stats.EventStatsManager
import java.security.SecureRandom

/**
 * The app's component, built on the context that ContextProvider gives. Each object is made once,
 * on first use, and shared.
 */
class AppComponentImpl(private val contextProvider: ContextProvider) : AppComponent, WelcomeComponent, SpecialOfferDependencies,
    app.dependencies.ChatsDependencies, app.injection.MyProfileDependencies {

    override val context: Context get() = contextProvider.get()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    private val statsStore by lazy { StatsStore(preferences) }
    private val router by lazy { Router() }
    private val moshi by lazy { Moshi.Builder().build() }
    private val installInfo by lazy { InstallInfo(context) }
    // The app's analytics: Firebase, Matchete (the events store and upload) and the third tracker
    // (ProviderFactory id 12).
    private val eventListener: EventListener by lazy { ProviderFactory(Provider<Any> { this }, 12).get() as EventListener }

    // Matchete: each event is stored, then the stored ones are sent (ProviderFactory id 14).
    private val eventsAnalytics by lazy { ProviderFactory(Provider<Any> { this }, 14).get() as EventsAnalytics }

    fun matcheteClient(): MatcheteClient = eventsAnalytics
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
    private val sessionRouter by lazy { SessionRouter({ configRepository }, router) }
    // The client of DependencyProvider kind 6: the session's cookie jar, the app header and the
    // sign-out on an unauthorized answer.
    private val client: OkHttpClient by lazy {
        DependencyProvider(
            { PersistentCookieJar(sessionRouter) },
            { UnauthorizedInterceptor(sessionRouter) },
            { HeaderInterceptor() },
            6,
        ).get() as OkHttpClient
    }
    private val retrofit: Retrofit by lazy {
        RetrofitProvider({ AppConfig() }, RetrofitBuilderProvider({ moshi }, { client })).get()
    }
    private val authApi by lazy { retrofit.create(AuthApi::class.java) }
    private val socialAuthManager by lazy {
        val auth = FirebaseAuth.getInstance()
        SocialAuthManager(
            FirebaseAuthOperations(auth, 3),
            CredentialClearer(context),
            FirebaseAuthOperations(auth, 1),
            FirebaseAuthOperations(auth, 0),
            FirebaseAuthOperations(auth, 4),
            FirebaseAuthOperations(auth, 2),
        )
    }
    private val sessionInitializer: SessionInitializer by lazy {
        SessionInitializer(
            { configRepository },
            { myProfileManager },
            context,
            { userPropertiesManager },
            { RemoteStore(statsStore, installInfo) },
            router,
            { adsInterstitialManager },
            { adsBannerManager },
            { statsStore },
            { settingsCollector() },
            { chatRepository() },
            { pushNotificationManager() },
            { eventStatsManager() },
        )
    }
    private val configRepository: ConfigRepository by lazy {
        ConfigRepository(
            ConfigSyncJob(preferences, socialAuthManager, sessionInitializer),
            preferences,
            CombinedUseCase(2, authApi, sessionInitializer),
            SessionAction(authApi, 1),
            SessionAction(authApi, 0),
            TaskRunner(sessionInitializer, 5),
        )
    }
    private val myProfileManager by lazy { MyProfileManager(retrofit.create(ProfileApi::class.java), moshi, installInfo) }
    private val userPropertiesManager: UserPropertiesManager by lazy {
        ProfileSettingsViewModel(installInfo, eventListener, configManager, configRepository, statsStore, myProfileManager)
    }
    private val adsInterstitialManager: AdsInterstitialManager by lazy {
        InterstitialAdManager(installInfo, eventListener, configManager, statsStore, userPropertiesManager)
    }
    private val purchaseManager by lazy {
        PurchaseManager(
            context,
            eventListener,
            scope,
            context.getSharedPreferences("billing", 0),
            TaskRunner(retrofit.create(VerifyPurchaseApi::class.java), 3),
            TaskRunner(configManager, 2),
        )
    }
    private val adsBannerManager: AdsBannerManager by lazy { BannerAdController(installInfo, eventListener, scope) }
    private val adsRewardManager by lazy { RewardedAdController(installInfo, eventListener) }
    // The e-mail and password are kept in the same preferences as the session.
    private val settingsCollector by lazy {
        SettingsCollector(PreferencesDataSource(preferences), PreferencesDataSource(preferences), PreferencesDataSource(preferences))
    }
    // ServiceFactory kind 0 builds the sender over the credits repository's use cases.
    private val photoUrlBuilder by lazy { PhotoUrlBuilder(AppConfig()) }
    private val messageSender by lazy { ServiceFactory(javax.inject.Provider<Any> { this }, 0).get() as MessageSender }

    private val workManager by lazy { WorkManager.getInstance(context) }

    // The chats: one database on the device (with its upgrades), the server's chats and messages,
    // and the drafts; the use cases over them in ChatRepository's order.
    private val chatsDatabase by lazy {
        ChatsDatabase.instance ?: synchronized(ChatsDatabase.lock) {
            ChatsDatabase.instance ?: Room.databaseBuilder(context.applicationContext, ChatsDatabase::class.java, "chats.db")
                .fallbackToDestructiveMigration()
                .addMigrations(
                    ChatMigrations.migration1To2,
                    ChatMigrations.migration2To3,
                    ChatMigrations.migration3To4,
                    ChatMigrations.migration4To5,
                    ChatMigrations.migration5To6,
                )
                .build()
                .also { ChatsDatabase.instance = it }
        }
    }
    private val chatStore by lazy {
        app.di.ChatRepository(
            ChatsRoomRepository(chatsDatabase, chatsDatabase.chatsDao(), chatsDatabase.chatMessageDao()),
            app.chat.data.ChatRepository(retrofit.create(ChatsService::class.java)),
        )
    }
    private val messagesRepository by lazy {
        ChatMessageRepository(
            ChatMessageDaoImpl(chatsDatabase.chatMessageDao()),
            RemoteMessageDataSource(context, retrofit.create(MessagesApi::class.java)),
        )
    }
    private val unsentMessagesRepository by lazy {
        UnsentMessagesRepository(UnsentMessageDaoImpl(chatsDatabase.unsentMessageDao()))
    }
    private val chatRepository by lazy {
        val chatPreferences = context.getSharedPreferences("chats", Context.MODE_PRIVATE)
        ChatRepository(
            ChatTask(chatStore, 0),
            ObserveChatMessagesUseCase(chatStore, messagesRepository),
            ChatTask(chatStore, 1),
            ChatBackgroundTask(workManager, chatStore),
            ChatBackgroundTask(chatStore, messagesRepository),
            ChatQuery(chatStore),
            ChatQuery(messagesRepository),
            ChatMessageProcessor(messagesRepository),
            ChatTask(chatStore, 2),
            MessageWorkScheduler(workManager, 3),
            ChatMessageTask(messagesRepository, 0),
            MessageWorkScheduler(workManager, 5),
            MessageWorkScheduler(workManager, 4),
            UnsentMessageTask(unsentMessagesRepository, 0),
            MessageWorkScheduler(workManager, 2),
            app.chat2.PreferencesDataSource(chatPreferences),
            app.chat2.PreferencesDataSource(chatPreferences),
            UnsentMessageTask(unsentMessagesRepository, 2),
            ChatMessageTask(messagesRepository, 1),
            UnsentMessageTask(unsentMessagesRepository, 1),
        )
    }

    // Pushes: kind 1 sends the messaging token, kind 0 reports a push click; clearing the data
    // deletes the token (TaskRunner kind 0). A tapped push opens the launcher activity.
    private val pushNotificationManager by lazy {
        PushNotificationManager(
            SecureRandom(),
            context,
            workManager,
            MessageWorkScheduler(workManager, 1),
            TaskRunner(FirebaseMessaging.getInstance(), 0),
            checkNotNull(ContextCompat.getSystemService(context, NotificationManager::class.java)),
            MessageWorkScheduler(workManager, 0),
            { Intent(context, AppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) },
        )
    }

    // The user's events: the channel on the device, open from the start (clearing a session opens
    // a new one), and the server's events service.
    private val eventsPair by lazy { DataSourcePair(EventStream().apply { reset() }, EventStream(retrofit.create(EventsService::class.java))) }
    private val eventStatsManager by lazy {
        EventStatsManager(
            ConfigSyncJob(statsStore, eventsPair, userPropertiesManager),
            ChatQuery(eventsPair),
            TaskRunner(eventsPair),
            TaskRunner(eventsPair),
        )
    }

    override fun chatRepository(): ChatRepository = chatRepository
    /** The chats kept on the device (the local side of the chat store), which the chats list follows. */
    override fun chatsRepository(): app.di.ChatsRepository = chatStore.local

    fun pushNotificationManager(): PushNotificationManager = pushNotificationManager

    // The deep links that the activity receives, by the link's host (ProviderFactory id 13).
    private val deepLinkDispatcher by lazy { ProviderFactory(Provider<Any> { this }, 13).get() as DeepLinkDispatcher }

    fun deepLinkDispatcher(): DeepLinkDispatcher = deepLinkDispatcher

    fun eventStatsManager(): EventStatsManager = eventStatsManager

    fun statsStore(): StatsStore = statsStore

    // Providers of the shared objects, for the factories that take them as providers.
    val statsStoreProvider = Provider<Any> { statsStore }

    val configManagerProvider = Provider<Any> { configManager }

    val installInfoProvider = Provider<Any> { installInfo }

    val chatRepositoryProvider = Provider<Any> { chatRepository }

    val userSessionStoreProvider = Provider<Any> { sessionInitializer }

    // The app's scope, which lives as long as the process.
    val appCoroutineScopeProvider = Provider<Any> { scope }

    // The clock that the chat workers date new messages by.
    val timeManagerProvider = Provider<Any> { time.TimeManager() }

    // The image loader's network setup, read when Glide registers its components.
    val configProvider = Provider<Any> { ImageLoaderConfig(retrofit, client) }

    fun photoUrlBuilder(): PhotoUrlBuilder = photoUrlBuilder

    fun moshi(): Moshi = moshi

    override fun router(): Router = router

    override fun eventListener(): EventListener = eventListener

    /** The same listener, under the name the my-profile flow calls. */
    fun analytics(): EventListener = eventListener

    override fun installInfo(): InstallInfo = installInfo

    fun configManager(): ConfigManager = configManager

    fun adsBannerManager(): AdsBannerManager = adsBannerManager

    fun adsRewardManager(): RewardedAdController = adsRewardManager

    fun splashScreensProvider() = SplashScreensProvider()

    fun retrofit(): Retrofit = retrofit

    override fun configRepository(): ConfigRepository = configRepository

    override fun socialAuthManager(): SocialAuthManager = socialAuthManager

    override fun welcomeScreensProvider() = WelcomeScreensProvider()

    fun settingsCollector(): SettingsCollector = settingsCollector

    override fun messageSender(): MessageSender = messageSender

    override fun specialOfferMarker() = SpecialOfferMarker(statsStore)

    override fun fakeSpecialOfferBuyersCountUseCase() = FakeSpecialOfferBuyersCountUseCase(configManager)

    override fun chatsCountUseCase() = ChatsCountUseCase(chatRepository)

    fun myProfileManager(): MyProfileManager = myProfileManager

    /** The store's rating prompt the chat asks for, over the Play in-app review flow. */
    private val appRatingManager by lazy {
        app.rating.AppRatingManager(
            eventListener, configManager, statsStore,
            com.google.android.play.core.review.ReviewManagerFactory.create(context), myProfileManager,
        )
    }

    fun appRatingManager(): app.rating.AppRatingManager = appRatingManager

    fun userPropertiesManager(): UserPropertiesManager = userPropertiesManager

    fun adsInterstitialManager(): AdsInterstitialManager = adsInterstitialManager

    override fun purchaseManager(): PurchaseManager = purchaseManager

    /** Makes the launcher activity's view model. */
    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            MainViewModel(
                router,
                installInfo,
                configManager,
                messageSender(),
                userPropertiesManager,
                adsInterstitialManager,
                InterstitialWaitUseCase(configManager, adsInterstitialManager),
                IsWaitTimeEnabledUseCase(configManager),
            )
        }
    }

    /**
     * Creates the install tracker and starts it: install, who-am-i and alive go to the tracker's
     * hosts (through the server setting), and the tracker data it receives becomes the campaign
     * that InstallInfo gives the screens. The app guid and token are not in the tree: placeholders.
     */
    private fun startInstallTracker(app: Application) {
        val prefs = context.getSharedPreferences("tracker", Context.MODE_PRIVATE)
        val config = SdkConfig("YOUR_APP_GUID", "backend.example", "YOUR_TRACKER_TOKEN", BackendType.prod, null, null)
        val api = TrackerApiFactory(config)
        val tracker = InstallTracker(app, prefs, moshi, config, api, TrackerGlobals.flowHolder)
        TrackerGlobals.sdkConfig = config
        TrackerGlobals.installManager = tracker
        TrackerGlobals.purchaseManager = TrackerPurchaseManager(prefs, moshi, config, api, tracker)
        TrackerGlobals.aliveManager = AliveManager(prefs, tracker.appDataRepo, config, tracker, api, TrackerGlobals.flowHolder)
        TrackerGlobals.initialized = true
        scope.launch { TrackerGlobals.installDataFlow.collect { installInfo.campaign = it } }
        scope.launch(Dispatchers.IO) { trackerInit() }
        scope.launch(Dispatchers.IO) { InitTrackingContinuation(tracker)() }
        scope.launch(Dispatchers.IO) { reportVerifiedPurchases(purchaseManager.purchaseResults) }
    }

    /** Hands the app its dependencies; the language wrapper is needed before the app's onCreate. */
    fun inject(app: App) {
        app.component = this
        app.languageManager = LocaleContextWrapper(statsStore)
        app.scope = scope
        app.settingsProvider = javax.inject.Provider { statsStore }
        app.remoteConfigProvider = javax.inject.Provider { remoteConfig }
        app.analytics = javax.inject.Provider { eventListener }
        app.tracker = javax.inject.Provider { installInfo }
        app.billingManager = javax.inject.Provider { purchaseManager }
        app.userPropertiesManager = javax.inject.Provider { userPropertiesManager }
        app.sessionProvider = javax.inject.Provider { configRepository }
        // The install tracker starts once the app is created, when the main thread next runs, and
        // only from the component that the app keeps: attachBaseContext injects twice (the device's
        // context, then the language-wrapped one), and a tracker of each would send its own install.
        android.os.Handler(android.os.Looper.getMainLooper()).post { if (app.component === this) startInstallTracker(app) }
    }
}

/** The component under the name that some factories cast to. */
typealias AppComponent2 = AppComponentImpl
