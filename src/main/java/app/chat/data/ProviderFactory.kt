/*
 * Builds one object per providerId for the chat, analytics, ads, billing, config and settings
 * parts of the app: get() switches on the id, casts whatever the delegate supplies to the input
 * that branch expects, and constructs the result. Simple branches turn one input into one object.
 * Larger branches receive the app component and wire a whole sub-graph by creating further
 * ProviderFactory instances with other ids and chaining them as each other's delegates. The
 * delegate and id form a contract: a mismatched pair compiles, and fails only as a
 * ClassCastException when get() runs.
 */
package app.chat.data

import app.data.ActivityDao
import tracking.AnalyticsListener as AnalyticsTracker
import matchete.MatcheteClient as AnalyticsSource
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import banner.BannerAdController
import app.chat.repository.ChatRepository as ChatUseCases
import app.chat.dao.ChatDatabase as ChatMessageDao
import app.chat.dao.ChatMessageDaoImpl
import app.di.ChatRepository as ChatStore
import app.di.DependencyProvider
import app.chat2.ChatBackgroundTask
import app.chat2.ChatMessageProcessor
import app.chat2.ChatMessageTask
import app.chat2.ChatQuery
import app.chat2.ChatTask
import app.chat2.ObserveChatMessagesUseCase
import app.chat2.PreferencesDataSource
import app.chat2.UnsentMessageTask
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import common.CollectionUtils
import common.NullChecks
import component.ComponentProvider
import app.audience.DependencyProvider as CompositeProvider
import config.ConfigManager
import app.config.sync.ConfigSyncJob
import app.deeplink.DeepLinkDispatcher
import deeplink.DeepLinkTab
import di.AppComponent
import di.AppComponentImpl
import analytics.events.MatcheteEventRecorder as EventRecorder
import analytics.events.MatcheteEventSender as EventSender
import eventsanalytics.EventsAnalytics
import installdeps.InstallComponentProvider
import install.InstallInfo
import ads.InterstitialAdManager
import java.util.Collections
import jobs.InstallJob
import lists.ItemList
import time.TimeManager as SuspendLoader
import app.chat.MessagesApi
import app.chat.data2.ChatMessageRepository as MessagesRepository
import app.chat.type.ChatMigrations
import network.ClientProvider
import network.retrofit.RetrofitBuilderProvider
import network.retrofit.RetrofitProvider
import app.imageloader.ImageLoaderConfig as Network
import di.ComponentSupplier
import di.ProviderSupplier
import providers.Providers
import di.ProviderSupplier as ProviderLazy
import app.billing3.VerifyPurchaseApi
import purchasedeps.PurchaseDepsProvider
import app.billing2.PurchaseManager
import app.rating.AppRatingManager
import app.remoteconfig2.RemoteConfigValueReader
import app.remoteconfig.RemoteConfigDefaults
import di.repositories.RepositoryFactory
import retrofit2.Retrofit
import app.ads.RewardedAdController
import kotlinx.coroutines.CoroutineScope as AppScope
import app.notifications.ServiceProviderFactory
import app.di3.ServiceFactory
import app.flow2.SettingsCollector
import app.viewmodel2.SwitchingProvider
import app.activity.ActivityAction
import app.retry.MessageWorkScheduler
import app.retry.TaskRunner
import trackers.EventListenerFactory
import app.events.EventListener as EventTracker
import app.chat.dao.UnsentMessageDao
import app.holder.UnsentMessageDaoImpl
import app.holder.UnsentMessagesRepository

/**
 * Creates the dependency selected by [providerId], reading its input from [delegate].
 */
class ProviderFactory(
    delegate: ProviderSupplier,
    val providerId: Int,
) : ComponentSupplier {

    /**
     * Exposes the constructor argument as a public property, typed through the ProviderLazy alias
     * of the same ProviderSupplier type. Every branch of get() calls it and casts the value with
     * as, so a delegate that supplies the wrong type throws ClassCastException at that point, not
     * at construction.
     */
    val delegate: ProviderLazy = delegate


    /**
     * Ids 0 to 28 each have a branch; any other value, negative ones included, falls through to
     * the else branch that builds a SettingsCollector. The class keeps no results itself, so each
     * call reruns its branch, and branch 9 is the only one that stores what it builds.
     */
    override fun get(): Any? = when (providerId) {
        // The unqualified ChatRepository is the one in this package, because the imported
        // app.chat.repository.ChatRepository is renamed to ChatUseCases; it wraps the Retrofit
        // service made by branch 11.
        0 -> {
            val chatsService = delegate.get() as ChatsService
            ChatRepository(chatsService)
        }

        // Expects the value from branch 6, which must be an app.chat.dao.ChatDatabase (imported
        // under the alias ChatMessageDao), and adapts it with ChatMessageDaoImpl.
        1 -> {
            val chatMessageDao = delegate.get() as ChatMessageDao
            ChatMessageDaoImpl(chatMessageDao)
        }

        // Top of the unsent-message chain: branch 7 takes the DAO from the database, branch 3
        // wraps it in UnsentMessageDaoImpl, and this branch wraps that in
        // UnsentMessagesRepository, so the delegate here must be branch 3's output.
        2 -> {
            val unsentMessageDao = delegate.get() as UnsentMessageDaoImpl
            UnsentMessagesRepository(unsentMessageDao)
        }

        3 -> {
            val unsentMessageDao = delegate.get() as UnsentMessageDao
            UnsentMessageDaoImpl(unsentMessageDao)
        }

        // Private preferences file named chats; branch 27 reads it twice, once for
        // PreferencesDataSource id 0 and once for id 1.
        4 -> {
            val app = delegate.get() as Context
            app.getSharedPreferences("chats", Context.MODE_PRIVATE)
        }

        // Looks the WorkManager up through WorkManagerImpl.getInstance instead of constructing
        // one; branch 27 casts the result to WorkManager for its schedulers and background task.
        5 -> {
            val app = delegate.get() as Context
            WorkManagerImpl.getInstance(app)
        }

        // Branches 6, 7 and 8 share one shape: take the database built by branch 9, read one DAO
        // from it, pass it to NullChecks.requireProvided, and return the DAO itself rather than
        // the check's result.
        6 -> {
            val chatsDatabase = delegate.get() as ChatsDatabase
            val chatMessageDao = chatsDatabase.chatMessageDao()
            NullChecks.requireProvided(chatMessageDao)
            chatMessageDao
        }

        7 -> {
            val chatsDatabase = delegate.get() as ChatsDatabase
            val unsentMessageDao = chatsDatabase.unsentMessageDao()
            NullChecks.requireProvided(unsentMessageDao)
            unsentMessageDao
        }

        8 -> {
            val chatsDatabase = delegate.get() as ChatsDatabase
            val chatsDao = chatsDatabase.chatsDao()
            NullChecks.requireProvided(chatsDao)
            chatsDao
        }

        9 -> {
            val app = delegate.get() as Context
            // Single shared database instance, created once under the lock.
            var database = ChatsDatabase.instance
            // Double-checked locking: this unsynchronised read skips the lock once a database
            // exists, so only the first callers ever contend for ChatsDatabase.lock.
            if (database == null) {
                synchronized(ChatsDatabase.lock) {
                    // Read again under the lock, because two threads can both see null above;
                    // without this second check each would build its own database and the later
                    // one would overwrite the stored instance.
                    database = ChatsDatabase.instance
                    if (database == null) {
                        // The application context is passed to Room so that the long-lived
                        // database never keeps an Activity alive, whatever kind of Context the
                        // delegate supplied.
                        val applicationContext = app.applicationContext
                        val builder = Room.databaseBuilder(
                            applicationContext,
                            ChatsDatabase::class.java,
                            "chats.db",
                        )
                        // Room applies the registered migrations step by step from version 1 to 6.
                        // For a version jump with no registered path, this fallback drops and
                        // recreates the tables, losing stored chats, instead of throwing.
                        builder.fallbackToDestructiveMigration()
                        builder.addMigrations(ChatMigrations.migration1To2)
                        builder.addMigrations(ChatMigrations.migration2To3)
                        builder.addMigrations(ChatMigrations.migration3To4)
                        builder.addMigrations(ChatMigrations.migration4To5)
                        builder.addMigrations(ChatMigrations.migration5To6)
                        database = builder.build()
                        // Stored only after build() returns and while still inside the lock, so
                        // other threads never find a partly configured database in
                        // ChatsDatabase.instance.
                        ChatsDatabase.instance = database
                    }
                }
            }
            database
        }

        // Each call creates a new MessagesApi proxy. Branch 27 hands this factory to
        // DependencyProvider without going through Providers.provide.
        10 -> {
            val retrofit = delegate.get() as Retrofit
            retrofit.create(MessagesApi::class.java)
        }

        // Same pattern for ChatsService, which branch 0 consumes; branch 27 passes it to branch 0
        // unwrapped as well.
        11 -> {
            val retrofit = delegate.get() as Retrofit
            retrofit.create(ChatsService::class.java)
        }
        // Builds a fan-out analytics tracker. Component provider 18 feeds branch 20
        // (FirebaseAnalytics), which feeds branch 19 (a tracker over Firebase). Component provider
        // 19 feeds branch 21 (a tracker over the source imported as AnalyticsSource), and
        // EventListenerFactory supplies a third tracker. All three go into an ItemList passed to
        // the AnalyticsTracker constructor.
        12 -> {
            val appComponent = delegate.get() as AppComponent
            val contextProvider = ComponentProvider(
                appComponent,
                18,
            )
            val firebaseAnalyticsProvider = Providers.provide(
                ProviderFactory(
                    contextProvider,
                    20,
                ),
            )
            val firebaseTrackerProvider = Providers.provide(
                ProviderFactory(
                    firebaseAnalyticsProvider,
                    19,
                ),
            )
            val analyticsSourceProvider = ComponentProvider(
                appComponent,
                19,
            )
            val sourceTrackerProvider = Providers.provide(
                ProviderFactory(
                    analyticsSourceProvider,
                    21,
                ),
            )
            val listenerTrackerProvider = Providers.provide(EventListenerFactory)
            // Each provider value is cast to EventTracker, so a provider yielding any other type
            // fails here with ClassCastException before the list is built.
            ItemList.of(
                3,
                firebaseTrackerProvider.get() as EventTracker,
                sourceTrackerProvider.get() as EventTracker,
                listenerTrackerProvider.get() as EventTracker,
            ).let(::AnalyticsTracker)
        }
        13 -> {
            delegate.get() as AppComponent
            // Maps SearchTab to ActivityAction(1) and BrivoFenTab to ActivityAction(0). An empty
            // map would be swapped for the shared Collections.emptyMap; otherwise the map is
            // wrapped read-only, so DeepLinkDispatcher cannot change the tab table.
            val tabs: MutableMap<DeepLinkTab, ActivityAction> = CollectionUtils.newMapWithExpectedSize(2)
            val map = tabs.apply {
                put(DeepLinkTab.SearchTab, ActivityAction(1))
                put(DeepLinkTab.BrivoFenTab, ActivityAction(0))
            }.let {
                if (it.isEmpty()) Collections.emptyMap<DeepLinkTab, ActivityAction>()
                else Collections.unmodifiableMap(it)
            }
            DeepLinkDispatcher(map)
        }
        // EventsAnalytics gets the app scope, a sender and a recorder. RepositoryFactory id 0 is
        // asked for a sync repository twice: once for EventSender with the events storage, and
        // once for EventRecorder with the time manager imported as SuspendLoader.
        14 -> {
            val appComponent = delegate.get() as AppComponent
            val repositoryFactory = RepositoryFactory(
                appComponent,
                0,
            )
            val appComponentImpl = appComponent as AppComponentImpl

            // The scope, the storage and the loader each come from AppComponentImpl and pass
            // NullChecks.requireFromComponent before use; the cast to AppComponentImpl means a
            // plain AppComponent is not enough here.
            val appScope = appComponentImpl.appScopeProvider.get() as AppScope
            NullChecks.requireFromComponent(appScope)
            val eventsStorage = appComponentImpl.eventsStorage()
            NullChecks.requireFromComponent(eventsStorage)
            val syncRepository = repositoryFactory.createSyncRepository()
            val eventSender = EventSender(eventsStorage, syncRepository)
            val suspendLoader = appComponentImpl.suspendLoaderProvider.get() as SuspendLoader
            NullChecks.requireFromComponent(suspendLoader)

            val syncRepository2 = repositoryFactory.createSyncRepository()
            EventsAnalytics(
                appScope,
                eventSender,

                EventRecorder(suspendLoader, syncRepository2),
            )
        }
        // Builds the network stack bottom-up. Two ServiceFactory outputs (ids 20 and 22, the
        // second wrapped by Providers.provide) and ClientProvider feed CompositeProvider id 6.
        // That provider and builder source 22 feed RetrofitBuilderProvider, then RetrofitProvider
        // with source 21, then DependencyProvider id 10.
        15 -> {
            val appComponent = delegate.get() as AppComponent
            val retrofitSourceProvider = ComponentProvider(appComponent, 21)

            val builderSourceProvider = ComponentProvider(appComponent, 22)
            val serviceSourceProvider = ComponentProvider(appComponent, 23)
            val firstService = ServiceFactory(serviceSourceProvider, 20)
            val secondService = Providers.provide(ServiceFactory(serviceSourceProvider, 22))

            val clientProvider = Providers.provide(ClientProvider)
            val compositeProvider = Providers.provide(
                CompositeProvider(firstService, secondService, clientProvider, 6),
            )
            val retrofitBuilderProvider = Providers.provide(
                RetrofitBuilderProvider(builderSourceProvider, compositeProvider),
            )
            val retrofitProvider = Providers.provide(
                RetrofitProvider(retrofitSourceProvider, retrofitBuilderProvider),
            )

            // The chain is resolved at once and cast to the type imported as Network; only this
            // value leaves the branch, and the intermediate providers are discarded.
            val network = Providers.provide(
                DependencyProvider(retrofitProvider, compositeProvider, 10),
            ).get() as Network
            NullChecks.requireProvided(network)
            network
        }

        16 -> {
            // Reads the Retrofit held by the Network value that branch 15 produces, checks it with
            // NullChecks.requireProvided and returns it.
            val network = delegate.get() as Network
            val retrofit = network.retrofit
            NullChecks.requireProvided(retrofit)
            retrofit
        }

        // Calls router() on the component; the delegate must be an AppComponentImpl, since the
        // cast goes straight to the implementation.
        17 -> {
            (delegate.get() as AppComponentImpl).router()
        }

        18 -> {
            val appComponent = delegate.get() as AppComponent
            val context = (appComponent as AppComponentImpl).context
            NullChecks.requireFromComponent(context)
            InstallInfo(context)
        }

        // Branches 19 and 21 use different AnalyticsTracker constructors: this one over
        // FirebaseAnalytics, branch 21 over the client imported as AnalyticsSource. Branch 12
        // chains both.
        19 -> {
            val firebaseAnalytics = delegate.get() as FirebaseAnalytics
            AnalyticsTracker(firebaseAnalytics)
        }

        20 -> {
            val app = delegate.get() as Context
            // Returns the Firebase library's process-wide instance for the context's app, not a
            // new object per call.
            FirebaseAnalytics.getInstance(app)
        }

        21 -> {
            val analyticsSource = delegate.get() as AnalyticsSource
            AnalyticsTracker(analyticsSource)
        }

        22 -> {
            // Branches 22, 23 and 24 each cast to AppComponentImpl, fetch install info and the
            // event tracker, and check every input with NullChecks.requireFromComponent. The
            // banner controller also takes the app scope; the interstitial manager adds config,
            // stats and user-properties managers.
            val appComponent = delegate.get() as AppComponent as AppComponentImpl
            val installInfo = appComponent.installInfo()
            NullChecks.requireFromComponent(installInfo)
            val eventTracker = appComponent.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            val appScope = appComponent.appScopeProvider.get() as AppScope
            NullChecks.requireFromComponent(appScope)
            BannerAdController(
                installInfo,
                eventTracker,
                appScope,
            )
        }

        23 -> {
            val appComponent = delegate.get() as AppComponent as AppComponentImpl
            val installInfo = appComponent.installInfo()
            NullChecks.requireFromComponent(installInfo)
            val eventTracker = appComponent.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            val configManager = appComponent.configManager()
            NullChecks.requireFromComponent(configManager)
            val statsStore = appComponent.statsStore()
            NullChecks.requireFromComponent(statsStore)
            val userPropertiesManager = appComponent.userPropertiesManager()
            NullChecks.requireFromComponent(userPropertiesManager)
            InterstitialAdManager(
                installInfo,
                eventTracker,
                configManager,
                statsStore,
                userPropertiesManager,
            )
        }

        24 -> {
            val appComponent = delegate.get() as AppComponent as AppComponentImpl
            val installInfo = appComponent.installInfo()
            NullChecks.requireFromComponent(installInfo)
            val eventTracker = appComponent.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            RewardedAdController(
                installInfo,
                eventTracker,
            )
        }

        25 -> {
            val appComponent = delegate.get() as AppComponent
            // ReviewManager comes from ServiceFactory id 21 over component provider 20, built anew
            // on each call of this branch. The other four AppRatingManager inputs are component
            // accessors, passed in the order the constructor call lists them.
            val provider = Providers.provide(
                ServiceFactory(
                    ComponentProvider(
                        appComponent,
                        20,
                    ),
                    21,
                ),
            )

            val appComponentImpl = appComponent as AppComponentImpl
            val eventTracker = appComponentImpl.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            val configManager = appComponentImpl.configManager()
            NullChecks.requireFromComponent(configManager)
            val statsStore = appComponentImpl.statsStore()
            NullChecks.requireFromComponent(statsStore)
            val reviewManager = provider.get() as ReviewManager
            val profileManager = appComponentImpl.myProfileManager()
            NullChecks.requireFromComponent(profileManager)
            AppRatingManager(eventTracker, configManager, statsStore, reviewManager, profileManager)
        }

        26 -> {
            val appComponent = delegate.get() as AppComponent
            // SharedPreferences for purchases are resolved through ServiceProviderFactory id 22
            // over PurchaseDepsProvider id 25, not the chats file of branch 4.
            val preferences = Providers.provide(
                ServiceProviderFactory(
                    PurchaseDepsProvider(
                        appComponent,
                        25,
                    ),
                    22,
                ),
            )

            val appComponentImpl = appComponent as AppComponentImpl
            val app = appComponentImpl.context
            NullChecks.requireFromComponent(app)
            val eventTracker = appComponentImpl.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            val appScope = appComponentImpl.appScopeProvider.get() as AppScope
            NullChecks.requireFromComponent(appScope)
            val sharedPreferences = preferences.get() as SharedPreferences
            val retrofit = appComponentImpl.retrofit()
            NullChecks.requireFromComponent(retrofit)
            // A fresh VerifyPurchaseApi proxy is created from the component's Retrofit every time
            // this branch runs.
            val api: VerifyPurchaseApi = retrofit.create(VerifyPurchaseApi::class.java)
            // TaskRunner id 3 verifies purchases through the API.
            val purchaseRunner = TaskRunner(api, 3)
            val configManager = appComponentImpl.configManager()
            NullChecks.requireFromComponent(configManager)
            // PurchaseManager takes the API runner before this config runner; both are TaskRunner,
            // so swapping them would still compile but miswire the manager.
            val configRunner = TaskRunner(configManager, 2)
            PurchaseManager(
                app,
                eventTracker,
                appScope,
                sharedPreferences,
                purchaseRunner,
                configRunner,
            )
        }

        // Assembles the whole chat stack from the component. Component provider 16 supplies the
        // context for branch 9's shared database. Branches 8 and 6 pull the chats and message DAOs
        // from it, and CompositeProvider id 2 joins database and DAOs into the local chat source.
        27 -> {
            val appComponent = delegate.get() as AppComponent

            val contextProvider = ComponentProvider(appComponent, 16)
            val databaseProvider = Providers.provide(ProviderFactory(contextProvider, 9))
            val chatsDaoProvider = Providers.provide(ProviderFactory(databaseProvider, 8))
            val chatMessageDaoProvider = Providers.provide(ProviderFactory(databaseProvider, 6))
            val chatsLocalProvider = Providers.provide(
                CompositeProvider(
                    databaseProvider,
                    chatsDaoProvider,
                    chatMessageDaoProvider,
                    2,
                ),
            )

            // Component provider 17 supplies the Retrofit for both remote services. Branch 11
            // creates ChatsService and branch 0 wraps it. DependencyProvider id 0 then joins the
            // local chat source with that remote repository into the ChatStore.
            val retrofitProvider = ComponentProvider(appComponent, 17)
            val chatsServiceProvider = ProviderFactory(retrofitProvider, 11)
            val chatRepositoryProvider = Providers.provide(ProviderFactory(chatsServiceProvider, 0))
            val chatStoreProvider = Providers.provide(
                DependencyProvider(chatsLocalProvider, chatRepositoryProvider, 0),
            )

            // Messages follow the same pattern: branch 1 adapts the message DAO,
            // DependencyProvider id 5 builds the remote side over the context and MessagesApi, and
            // DependencyProvider id 2 joins them into the messages repository.
            val messagesLocalProvider = Providers.provide(ProviderFactory(chatMessageDaoProvider, 1))
            val messagesApiProvider = ProviderFactory(retrofitProvider, 10)
            val messagesRemoteProvider = Providers.provide(
                DependencyProvider(contextProvider, messagesApiProvider, 5),
            )
            val messagesRepositoryProvider = Providers.provide(
                DependencyProvider(messagesLocalProvider, messagesRemoteProvider, 2),
            )

            // WorkManager comes from branch 5 and preferences from branch 4; the unsent-message
            // repository is chained through branches 7, 3 and 2 over the same database provider.
            val workManagerProvider = Providers.provide(ProviderFactory(contextProvider, 5))
            val unsentMessageDaoProvider = Providers.provide(ProviderFactory(databaseProvider, 7))
            val unsentLocalProvider = Providers.provide(ProviderFactory(unsentMessageDaoProvider, 3))
            val unsentRepositoryProvider = Providers.provide(ProviderFactory(unsentLocalProvider, 2))
            val preferencesProvider = Providers.provide(ProviderFactory(contextProvider, 4))

            // Each object below takes its dependency through its own get() and cast; whether those
            // calls share one instance is decided by Providers.provide, not by this class.
            val chatTask = ChatTask(chatStoreProvider.get() as ChatStore, 0)
            val observeChatMessagesUseCase = ObserveChatMessagesUseCase(
                chatStoreProvider.get() as ChatStore,
                messagesRepositoryProvider.get() as MessagesRepository,
            )
            val chatTask2 = ChatTask(chatStoreProvider.get() as ChatStore, 1)
            val chatBackgroundTask = ChatBackgroundTask(
                workManagerProvider.get() as WorkManager,
                chatStoreProvider.get() as ChatStore,
            )
            val chatBackgroundTask2 = ChatBackgroundTask(
                chatStoreProvider.get() as ChatStore,
                messagesRepositoryProvider.get() as MessagesRepository,
            )
            val chatQuery = ChatQuery(chatStoreProvider.get() as ChatStore)
            val chatQuery2 = ChatQuery(messagesRepositoryProvider.get() as MessagesRepository)
            val chatMessageProcessor = ChatMessageProcessor(messagesRepositoryProvider.get() as MessagesRepository)
            val chatTask3 = ChatTask(chatStoreProvider.get() as ChatStore, 2)
            val messageWorkScheduler = MessageWorkScheduler(workManagerProvider.get() as WorkManager, 3)
            val chatMessageTask = ChatMessageTask(messagesRepositoryProvider.get() as MessagesRepository, 0)
            val messageWorkScheduler2 = MessageWorkScheduler(workManagerProvider.get() as WorkManager, 5)
            val messageWorkScheduler3 = MessageWorkScheduler(workManagerProvider.get() as WorkManager, 4)
            val unsentMessageTask = UnsentMessageTask(unsentRepositoryProvider.get() as UnsentMessagesRepository, 0)
            val messageWorkScheduler4 = MessageWorkScheduler(workManagerProvider.get() as WorkManager, 2)
            val preferencesDataSource = PreferencesDataSource(preferencesProvider.get() as SharedPreferences, 0)
            val preferencesDataSource2 = PreferencesDataSource(preferencesProvider.get() as SharedPreferences, 1)
            val unsentMessageTask2 = UnsentMessageTask(unsentRepositoryProvider.get() as UnsentMessagesRepository, 2)
            val chatMessageTask2 = ChatMessageTask(messagesRepositoryProvider.get() as MessagesRepository, 1)
            val unsentMessageTask3 = UnsentMessageTask(unsentRepositoryProvider.get() as UnsentMessagesRepository, 1)

            // ChatUseCases takes these twenty objects positionally. Several share a class, such as
            // the four MessageWorkScheduler objects with ids 3, 5, 4 and 2 or the three
            // UnsentMessageTask objects, so reordering them would compile and silently miswire the
            // use cases.
            ChatUseCases(
                chatTask,
                observeChatMessagesUseCase,
                chatTask2,
                chatBackgroundTask,
                chatBackgroundTask2,
                chatQuery,
                chatQuery2,
                chatMessageProcessor,
                chatTask3,
                messageWorkScheduler,
                chatMessageTask,
                messageWorkScheduler2,
                messageWorkScheduler3,
                unsentMessageTask,
                messageWorkScheduler4,
                preferencesDataSource,
                preferencesDataSource2,
                unsentMessageTask2,
                chatMessageTask2,
                unsentMessageTask3,
            )
        }

        28 -> {
            // ActivityDao id 5 and SwitchingProvider id 11 feed a DependencyProvider whose value
            // is cast to WorkManager for ConfigSyncJob. RemoteConfigDefaults.create(activityDao)
            // is called anew for the task runner, the sync job and each reader.
            val appComponent = delegate.get() as AppComponent
            val activityDao = ActivityDao(5)
            val switchingProvider = SwitchingProvider(appComponent, 11)
            val workManagerProvider = Providers.provide(
                DependencyProvider(activityDao, switchingProvider),
            )

            val keyEncoder = RemoteConfigDefaults.create(activityDao)
            val taskRunner = TaskRunner(keyEncoder, 4)
            val configSource = appComponent as AppComponentImpl
            val eventTracker = configSource.eventTracker()
            NullChecks.requireFromComponent(eventTracker)
            val workManager = workManagerProvider.get() as WorkManager
            val syncEncoder = RemoteConfigDefaults.create(activityDao)
            val configSyncJob = ConfigSyncJob(eventTracker, workManager, syncEncoder)

            val sdkConfig = configSource.sdkConfig()
            NullChecks.requireFromComponent(sdkConfig)
            val installInfo = configSource.installInfo()
            NullChecks.requireFromComponent(installInfo)
            // Every reader fetches sdkConfig and installInfo from the component again, and checks
            // each before use; they differ only in their final id.
            val reader0 = RemoteConfigValueReader(sdkConfig, installInfo, RemoteConfigDefaults.create(activityDao), 0)

            val sdkConfig2 = configSource.sdkConfig()
            NullChecks.requireFromComponent(sdkConfig2)
            val installInfo2 = configSource.installInfo()
            NullChecks.requireFromComponent(installInfo2)
            val reader3 = RemoteConfigValueReader(sdkConfig2, installInfo2, RemoteConfigDefaults.create(activityDao), 3)

            val sdkConfig3 = configSource.sdkConfig()
            NullChecks.requireFromComponent(sdkConfig3)
            val installInfo3 = configSource.installInfo()
            NullChecks.requireFromComponent(installInfo3)
            val reader4 = RemoteConfigValueReader(sdkConfig3, installInfo3, RemoteConfigDefaults.create(activityDao), 4)

            val sdkConfig4 = configSource.sdkConfig()
            NullChecks.requireFromComponent(sdkConfig4)
            val installInfo4 = configSource.installInfo()
            NullChecks.requireFromComponent(installInfo4)
            val reader2 = RemoteConfigValueReader(sdkConfig4, installInfo4, RemoteConfigDefaults.create(activityDao), 2)

            val sdkConfig5 = configSource.sdkConfig()
            NullChecks.requireFromComponent(sdkConfig5)
            val installInfo5 = configSource.installInfo()
            NullChecks.requireFromComponent(installInfo5)
            val reader1 = RemoteConfigValueReader(sdkConfig5, installInfo5, RemoteConfigDefaults.create(activityDao), 1)

            // Readers go in as 0, 3, 4, 2, 1, not ascending; the arguments are positional, so
            // moving a line changes which reader fills which ConfigManager parameter.
            ConfigManager(taskRunner, configSyncJob, reader0, reader3, reader4, reader2, reader1)
        }

        else -> {
            // Fallback for every id not matched above. InstallJob id 24 over
            // InstallComponentProvider id 0 yields SharedPreferences, which are read three times
            // for PreferencesDataSource ids 4, 3 and 2, passed to SettingsCollector in that order.
            val appComponent = delegate.get() as AppComponent
            val installComponentProvider = Providers.provide(
                InstallJob(
                    InstallComponentProvider(
                        appComponent,
                        0,
                    ),
                    24,
                ),
            )
            val a4e = PreferencesDataSource(installComponentProvider.get() as SharedPreferences, 4)

            val preferencesSource = PreferencesDataSource(
                installComponentProvider.get() as SharedPreferences,
                3,
            )
            val d3 = PreferencesDataSource(
                installComponentProvider.get() as SharedPreferences,
                2,
            )

            SettingsCollector(a4e, preferencesSource, d3)
        }
    }
}
