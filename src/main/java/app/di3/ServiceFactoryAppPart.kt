/*
 * Builds one object per call to get(), choosing a recipe by the selector fixed at construction;
 * each recipe first reads and casts its single input from depsProvider, then assembles helpers
 * around it. Most branches take an AppComponent and pull collaborators from AppComponentImpl or
 * from dependency holders built on the spot, running the component null check on values taken from
 * the component and the provides null check on each DAO. The rest wrap one given object. Some
 * branches feed others: selector 27 yields the FeedbackService that selector 24 casts to, whose
 * holder selector 23 wants, and selector 25 yields the EventsDatabase that selector 26 reads its
 * DAO from.
 */
package app.di3

import analytics.ProfileSettingsViewModel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.room.Room
import app.retry.TaskRunner as ActionHandler
import app.activities.ActivitiesDependencies
import app.activities.db.ActivitiesDatabaseProvider
import app.activity.UserActivitiesLocalSource
import app.auth.provider.AuthApiProvider
import app.di.DependencyProvider as BindingProvider
import app.notifications.ServiceProviderFactory as IndexedProvider
import app.chat.stream.PersistentCookieJar
import app.chat.stream.UnauthorizedInterceptor
import app.chat2.ChatBackgroundTask
import app.usecase.CombinedUseCase
import app.chat2.ChatQuery
import app.data.AppDataManager
import app.prefetch.PrefetchTask
import app.config.sync.ConfigSyncJob
import app.retry.TaskRunner
import config.ConfigManager as DeviceInfo
import di.AppComponent
import di.AppComponentImpl
import app.di.checks.NullChecks
import di.ComponentSupplier
import di.InternalProvider
import di.ProviderSupplier
import app.di.supplier.Providers
import app.flow3.Scheduler
import app.interstitial.InterstitialCounter
import app.locale.LocaleContextWrapper
import app.lookup.ComponentLookup
import di.repositories.RepositoryFactory as FeatureDependencies
import app.session.SessionRouter
import app.notifications.ServiceProviderFactory
import data.sources.DataSourcePair as OutboxStorage
import app.photo2.PhotoUrlBuilder
import app.prefs.StatsStore
import app.prefs.source.PreferencesProvider
import app.config.AppConfig
import com.google.android.play.core.review.ReviewManagerFactory
import app.session.SessionAction
import app.settings.ConfigRepository
import app.config.sync.ConfigSyncJob as StateHandler
import app.store.StoreDependencies
import app.sync.sender.MessageSender
import app.chat2.ChatQuery as SingleUseCase
import auth.firebase.CredentialClearer
import auth.firebase.FirebaseAuthOperations
import auth.signin.SocialAuthStep
import app.auth.SocialAuthManager
import com.evrevel.love.dating.meet.friends.matchete.analytics.internal.data.local.EventsDatabase
import com.evrevel.love.dating.meet.friends.user.activities.manager.internal.data.local.UserActivitiesDatabase
import com.google.firebase.auth.FirebaseAuth
import net.dramenia.FeedbackService
import net.dramenia.FeedbackServiceHolder
import net.dramenia.submit.FeedbackSubmitter
import retrofit2.Retrofit
import sync.SyncRepository
import app.di3.SessionInitializer as UserSessionStore
import app.params.DateRangeParams
import app.usecase.UseCase
import billing.FlowUseCase
import stats.EventStatsManager
import tracking.UserActivity

/**
 * The selector picks what get() builds. depsProvider must yield exactly the type that branch casts
 * to, or get() throws ClassCastException; construction does not check this.
 *
 * The app's part of the given ServiceFactory.kt, which stays out of the build: its selectors 1, 5-9,
 * 13, 19, 28 and its default branch build classes that no file holds and that nothing asks for.
 * A selector without a branch here throws.
 */
class ServiceFactory(depsProvider: InternalProvider, val selector: Int) : ComponentSupplier {
    /**
     * Kept under the ProviderSupplier type; every branch calls its get() exactly once, as its
     * first step, and casts the result.
     */
    val depsProvider: ProviderSupplier = depsProvider

    /**
     * Nothing built here is cached on the factory, so two calls run the recipe twice; only
     * selector 25 shares its result across calls, through EventsDatabase.instance.
     */
    override fun get(): Any {
        return when (selector) {
            // PrefetchTask is built three times, with the numbers 2, 0 and 1, and MessageSender
            // takes them in that order after ChatBackgroundTask and ChatQuery; same-typed
            // arguments in the wrong order would still compile, so keep the positions.
            0 -> {
                val appComponent = depsProvider.get() as AppComponent
                val dependencies = FeatureDependencies(appComponent, 2)
                val repository = dependencies.repository()
                // The cast to AppComponentImpl throws ClassCastException if depsProvider gives any
                // other AppComponent implementation; the branches below that read component
                // methods share this requirement.
                val dispatchers = (appComponent as AppComponentImpl).userPropertiesManager()
                NullChecks.fromComponent(dispatchers)
                val combinedUseCase = ChatBackgroundTask(3, repository, dispatchers)
                val repository1 = dependencies.repository()
                val repositoryUseCase2 = PrefetchTask(repository1, 2)
                val repository2 = dependencies.repository()
                val singleUseCase = ChatQuery(repository2, 3)
                val repository3 = dependencies.repository()
                val repositoryUseCase0 = PrefetchTask(repository3, 0)
                val repository4 = dependencies.repository()
                val repositoryUseCase1 = PrefetchTask(repository4, 1)
                MessageSender(combinedUseCase, repositoryUseCase2, singleUseCase, repositoryUseCase0, repositoryUseCase1)
            }
            2 -> {
                val appComponent = depsProvider.get() as AppComponent
                val lookup = ComponentLookup(appComponent, 26)
                val indexedProvider = IndexedProvider(lookup, 6)
                val indexedProvider2 = IndexedProvider(indexedProvider, 2)
                // The lazy wrapper is created inside get(), so whatever it keeps lives only for
                // this one build; the three later get() calls go through this same wrapper, one
                // for each consumer of OutboxStorage.
                val outboxStorageProvider = Providers.lazy(BindingProvider(indexedProvider2))
                val outboxStorage = outboxStorageProvider.get() as OutboxStorage
                val singleUseCase = SingleUseCase(outboxStorage)
                val component = appComponent as AppComponentImpl
                val statsStore = component.statsStore()
                NullChecks.fromComponent(statsStore)
                val outboxStorage1 = outboxStorageProvider.get() as OutboxStorage
                val dispatchers = component.userPropertiesManager()
                NullChecks.fromComponent(dispatchers)
                val stateHandler = StateHandler(statsStore, outboxStorage1, dispatchers)
                val outboxStorage2 = outboxStorageProvider.get() as OutboxStorage
                val actionHandler = ActionHandler(outboxStorage2)
                // The same TaskRunner instance fills both of the last two parameters.
                EventStatsManager(stateHandler, singleUseCase, actionHandler, actionHandler)
            }
            3 -> {
                val appComponent = depsProvider.get() as AppComponent
                // AppConfig is constructed directly here rather than read from the component, yet
                // the cast above still requires the input to be an AppComponent.
                val remoteConfig = AppConfig()
                NullChecks.fromComponent(remoteConfig)
                PhotoUrlBuilder(remoteConfig)
            }
            4 -> {
                val appComponent = depsProvider.get() as AppComponent
                val statsStore = (appComponent as AppComponentImpl).statsStore()
                NullChecks.fromComponent(statsStore)
                LocaleContextWrapper(statsStore)
            }
            10 -> {
                val appComponent = depsProvider.get() as AppComponent
                val dependencies = FeatureDependencies(appComponent, 1)
                val preferences = dependencies.preferences.get() as SharedPreferences
                val component = appComponent as AppComponentImpl
                // This provider calls socialAuthManager() on the component on every get(), so this
                // branch asks the component once here.
                val socialAuthManager = component.socialAuthManagerProvider.get() as SocialAuthManager
                NullChecks.fromComponent(socialAuthManager)
                val userSessionStore = component.userSessionStoreProvider.get() as UserSessionStore
                NullChecks.fromComponent(userSessionStore)
                // ConfigSyncJob is built here from preferences, the sign-in manager and the
                // session store, a different argument list from the one selector 2 passes.
                val stateHandler = StateHandler(preferences, socialAuthManager, userSessionStore)
                // Preferences are read a second time through the same provider, for
                // ConfigRepository's own parameter.
                val preferences1 = dependencies.preferences.get() as SharedPreferences
                val apiService = dependencies.apiService()
                val userSessionStore1 = component.userSessionStoreProvider.get() as UserSessionStore
                NullChecks.fromComponent(userSessionStore1)
                val combinedUseCase = CombinedUseCase(2, apiService, userSessionStore1)
                val apiService1 = dependencies.apiService()
                val sessionAction1 = SessionAction(apiService1, 1)
                val apiService2 = dependencies.apiService()
                val sessionAction0 = SessionAction(apiService2, 0)
                val userSessionStore2 = component.userSessionStoreProvider.get() as UserSessionStore
                NullChecks.fromComponent(userSessionStore2)
                val actionHandler = ActionHandler(userSessionStore2, 5)
                // Argument order matters: the SessionAction built with 1 goes before the one built
                // with 0.
                ConfigRepository(stateHandler, preferences1, combinedUseCase, sessionAction1, sessionAction0, actionHandler)
            }
            11 -> {
                val appComponent = depsProvider.get() as AppComponent
                val storeDependencies = StoreDependencies(appComponent, 29)
                // The lazy wrapper is created and read once in this call, so StatsStore gets the
                // first value it yields.
                val preferences = Providers.lazy(PreferencesProvider(storeDependencies, 23)).get() as SharedPreferences
                StatsStore(preferences)
            }
            12 -> {
                val appComponent = depsProvider.get() as AppComponent
                // One lazy wrapper serves all five FirebaseAuth reads below, each feeding a
                // FirebaseAuthOperations built with a different number.
                val firebaseAuthProvider = Providers.lazy(AuthApiProvider.INSTANCE)
                val auth = firebaseAuthProvider.get() as FirebaseAuth
                val authOperations3 = FirebaseAuthOperations(auth, 3)
                val context = (appComponent as AppComponentImpl).context
                NullChecks.fromComponent(context)
                val credentialClearer = CredentialClearer(context)
                val auth1 = firebaseAuthProvider.get() as FirebaseAuth
                val authOperations1 = FirebaseAuthOperations(auth1, 1)
                val auth2 = firebaseAuthProvider.get() as FirebaseAuth
                val authOperations0 = FirebaseAuthOperations(auth2, 0)
                val auth3 = firebaseAuthProvider.get() as FirebaseAuth
                val authOperations4 = FirebaseAuthOperations(auth3, 4)
                val auth4 = firebaseAuthProvider.get() as FirebaseAuth
                val authOperations2 = FirebaseAuthOperations(auth4, 2)
                // Positions follow the numbers 3, then the credential clearer, then 1, 0, 4 and 2;
                // all five operations share one type, so a swap would compile silently.
                SocialAuthManager(
                    authOperations3,
                    credentialClearer,
                    authOperations1,
                    authOperations0,
                    authOperations4,
                    authOperations2
                )
            }
            14 -> {
                val appComponent = depsProvider.get() as AppComponent
                val activitiesDependencies = ActivitiesDependencies(appComponent, 14)
                val databaseProvider = Providers.lazy(ActivitiesDatabaseProvider(activitiesDependencies, 18))
                val database = databaseProvider.get() as UserActivitiesDatabase
                // The DAO comes from a database method rather than the component, so it gets the
                // provides null check instead.
                val userActivitiesDao = database.eventCounter()
                NullChecks.fromProvides(userActivitiesDao)
                val localSource = UserActivitiesLocalSource(userActivitiesDao)
                // A second local source and AppDataManager are built below over a DAO read again
                // from the same lazy provider, one for the TaskRunner and one for ChatQuery.
                val serviceProviderFactory = AppDataManager(localSource)
                val actionHandler = ActionHandler(serviceProviderFactory, 6)
                val database1 = databaseProvider.get() as UserActivitiesDatabase
                val userActivitiesDao1 = database1.eventCounter()
                NullChecks.fromProvides(userActivitiesDao1)
                val localSource1 = UserActivitiesLocalSource(userActivitiesDao1)
                val serviceProviderFactory1 = AppDataManager(localSource1)
                val singleUseCase = ChatQuery(serviceProviderFactory1, 4)
                // Type arguments are erased at runtime, so these casts check only the raw UseCase
                // and FlowUseCase interfaces; wrong element types would surface later, where the
                // values are used.
                Scheduler(actionHandler as UseCase<UserActivity, Unit>, singleUseCase as FlowUseCase<DateRangeParams, List<UserActivity>>)
            }
            15 -> {
                val appComponent = depsProvider.get() as AppComponent
                val component = appComponent as AppComponentImpl
                val deviceInfo = component.configManager()
                NullChecks.fromComponent(deviceInfo)
                val clock = component.adsInterstitialManager()
                NullChecks.fromComponent(clock)
                InterstitialCounter(deviceInfo, clock)
            }
            16 -> {
                val appComponent = depsProvider.get() as AppComponent
                val component = appComponent as AppComponentImpl
                val userRepository = component.installInfo()
                NullChecks.fromComponent(userRepository)
                val analytics = component.eventListener()
                NullChecks.fromComponent(analytics)
                val deviceInfo = component.configManager()
                NullChecks.fromComponent(deviceInfo)
                val configRepository = component.configRepository()
                NullChecks.fromComponent(configRepository)
                val statsStore = component.statsStore()
                NullChecks.fromComponent(statsStore)
                val configLoader = component.myProfileManager()
                NullChecks.fromComponent(configLoader)
                // All six collaborators come from the component and each passes the null check
                // before the constructor runs.
                ProfileSettingsViewModel(userRepository, analytics, deviceInfo, configRepository, statsStore, configLoader)
            }
            17 -> {
                // Expects the SocialAuthManager type that selector 12 builds.
                val socialAuthManager = depsProvider.get() as SocialAuthManager
                SocialAuthStep(socialAuthManager)
            }
            18 -> {
                val context = depsProvider.get() as Context
                val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
                    ?: throw IllegalStateException("Required value was null.")
                notificationManager
            }
            20 -> {
                val networkDataProvider = depsProvider.get() as SessionRouter
                // Selector 22 takes the same SessionRouter input but wraps it as an interceptor
                // instead.
                PersistentCookieJar(networkDataProvider)
            }
            21 -> {
                val context = depsProvider.get() as Context
                val applicationContext = context.applicationContext
                // Falls back to the given context when there is no application context, so
                // create() always receives a non-null context.
                val reviewContext = applicationContext ?: context
                // The Play review library makes its own client; its public factory builds the manager.
                ReviewManagerFactory.create(reviewContext)
            }
            22 -> {
                val networkDataProvider = depsProvider.get() as SessionRouter
                UnauthorizedInterceptor(networkDataProvider)
            }
            23 -> {
                val feedbackServiceHolder = depsProvider.get() as FeedbackServiceHolder
                FeedbackSubmitter(feedbackServiceHolder)
            }
            24 -> {
                val feedbackService = depsProvider.get() as FeedbackService
                FeedbackServiceHolder(feedbackService)
            }
            25 -> {
                val context = depsProvider.get() as Context
                // The unlocked read lets every call after the first skip the lock; the second read
                // inside the lock keeps two threads that both saw null from building two
                // databases.
                var instance = EventsDatabase.instance
                if (instance == null) {
                    // Double-checked creation of the shared database instance.
                    instance = synchronized(EventsDatabase.lock) {
                        var lockedInstance = EventsDatabase.instance
                        if (lockedInstance == null) {
                            // The application context is used so the shared database does not hold
                            // on to whatever shorter-lived context the caller passed.
                            val applicationContext = context.applicationContext
                            val builder = Room.databaseBuilder(applicationContext, EventsDatabase::class.java, "events.db")
                            // With Room, a schema version change that has no migration drops and
                            // recreates the tables, so stored events are lost instead of the open
                            // failing.
                            builder.fallbackToDestructiveMigration()
                            lockedInstance = builder.build()
                            // Stored before leaving the lock, so a thread waiting on it finds the
                            // instance at its second read.
                            EventsDatabase.instance = lockedInstance
                        }
                        lockedInstance
                    }
                }
                instance
            }
            26 -> {
                val database = depsProvider.get() as EventsDatabase
                val eventsDao = database.eventDao()
                NullChecks.fromProvides(eventsDao)
                // Returns the DAO itself; callers get it as Any and must cast it to its DAO type.
                eventsDao
            }
            27 -> {
                val retrofit = depsProvider.get() as Retrofit
                // Retrofit.create builds an implementation of the interface whose calls go out
                // through this Retrofit's base URL, client and converters.
                val feedbackService: FeedbackService = retrofit.create(FeedbackService::class.java)
                feedbackService
            }
            else -> throw AssertionError(selector)
        }
    }
}
