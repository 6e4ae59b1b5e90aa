/*
 * Builds one of many app objects from a single upstream provider, with index choosing which one.
 * Each branch calls provider.get(), casts the result to the type that object needs, and wraps or
 * converts it. Retrofit inputs become API interfaces, Context inputs open named SharedPreferences,
 * and the other inputs go into a repository, use case, action or view model. The types chain:
 * index 11 yields the DataApi that 8 takes, 8's ServiceHolder feeds 7, and 7's ApiHolder feeds 13.
 * Likewise 6, 4, 3 and 27 yield the services taken by 2, 1, 0 and 25. Nothing is cached, so each
 * get call builds a new object.
 */
package app.notifications

import ads.AdsConfigApi
import ads.AdsConfigRepository
import app.chat.actions.MergeChatIdsAction
import app.chat.actions.SaveUnsentMessageAction
import app.chat.repository.ChatRepository
import app.data.flow.CoinsBuyScreenConfigUseCase
import app.data.flow.MyProfileFlowUseCase
import app.data.flow.ProfileRefreshUseCase
import app.data.flow.ReferenceClearUseCase
import app.data.flow.ReferenceFetchUseCase
import app.data.flow.ReferenceSyncUseCase
import app.data.flow.SessionRefreshUseCase
import app.data.flow.UserActivitiesUseCase
import app.events2.EventStream
import app.flow3.Scheduler
import app.network.DataApi
import app.network.ServiceHolder
import app.notification.ChatReadStatusHandler
import app.prefs.StatsStore
import app.search.UserSearchRepository
import app.search.UserSearchService
import app.settings.ConfigRepository
import app.stats.CountsUpdater
import app.stats.StatsFlowSource
import app.time.TimeRepositoryImpl
import api.ApiHolder
import complaint.ComplaintViewModel
import eventsapi.EventsService
import kotlinx.coroutines.CoroutineScope
import localstorage.StorageHolder
import app.terms.usecase.MediaLoader
import profile.MyProfileManager
import app.core2.Dispatcher as ReferenceManager
import config.ConfigManager
import router.parcel.Router
import storage.StorageImpl
import android.content.Context
import android.content.SharedPreferences
import retrofit2.Retrofit

class ServiceProviderFactory(
    provider: dagger.internal.Provider<*>,
    index: Int
) : dagger.internal.Factory<Any?> {

    /**
     * Only get() is ever called on it, once per factory get call.
     */
    val provider: javax.inject.Provider<*> = provider
    /**
     * Fixed for the factory's life, so a given instance always builds the same kind of object.
     */
    val index = index

    override fun get(): Any? {
        // Each cast throws ClassCastException if the provider's value is not the type the branch
        // expects.
        return when (index) {
            28 -> {
                val repository = provider.get() as ChatRepository
                SaveUnsentMessageAction(repository)
            }

            27 -> {
                val retrofit = provider.get() as Retrofit
                // create builds a proxy implementing the interface from its annotations. The same
                // Retrofit type serves indices 3, 4, 6, 11 and 27.
                retrofit.create(AdsConfigApi::class.java)
            }

            26 -> {
                val holder = provider.get() as StorageHolder
                StorageImpl(holder)
            }

            25 -> {
                val api = provider.get() as AdsConfigApi
                AdsConfigRepository(api)
            }

            24 -> {
                val context = provider.get() as Context
                // Mode 0 is Context.MODE_PRIVATE, so the session_data preferences file is private
                // to this app.
                context.getSharedPreferences("session_data", 0)
            }

            23 -> {
                val scope = provider.get() as CoroutineScope
                TimeRepositoryImpl(scope)
            }

            22 -> {
                val context = provider.get() as Context
                // Same private mode, but a separate file named billing, so its keys never mix with
                // session_data.
                context.getSharedPreferences("billing", 0)
            }

            21 -> {
                val repository = provider.get() as ChatRepository
                ChatReadStatusHandler(repository)
            }

            20 -> {
                val repository = provider.get() as ConfigRepository
                SessionRefreshUseCase(repository)
            }

            19 -> {
                val flow = provider.get() as Scheduler
                UserActivitiesUseCase(flow)
            }

            18 -> {
                val referenceManager = provider.get() as ReferenceManager
                ReferenceSyncUseCase(referenceManager)
            }

            17 -> {
                val referenceManager = provider.get() as ReferenceManager
                ReferenceClearUseCase(referenceManager)
            }

            16 -> {
                val profileManager = provider.get() as MyProfileManager
                MyProfileFlowUseCase(profileManager)
            }

            15 -> {
                val referenceManager = provider.get() as ReferenceManager
                ReferenceFetchUseCase(referenceManager)
            }

            14 -> {
                val configManager = provider.get() as ConfigManager
                CoinsBuyScreenConfigUseCase(configManager)
            }

            13 -> {
                val api = provider.get() as ApiHolder
                ProfileRefreshUseCase(api)
            }

            12 -> {
                val prefs = provider.get() as StatsStore
                MediaLoader(prefs)
            }

            11 -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(DataApi::class.java)
            }

            10 -> {
                val store = provider.get() as StatsStore
                CountsUpdater(store)
            }

            9 -> {
                val store = provider.get() as StatsStore
                StatsFlowSource(store)
            }

            8 -> {
                val service = provider.get() as DataApi
                ServiceHolder(service)
            }

            7 -> {
                val service = provider.get() as ServiceHolder
                ApiHolder(service)
            }

            6 -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(EventsService::class.java)
            }

            5 -> {
                val router = provider.get() as Router
                ComplaintViewModel(router)
            }

            4 -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(UserSearchService::class.java)
            }

            3 -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(UserListApi::class.java)
            }

            2 -> {
                val service = provider.get() as EventsService
                // Uses the service constructor, so this stream is in mode 1 and supports only
                // fetchEvents.
                EventStream(service)
            }

            1 -> {
                val service = provider.get() as UserSearchService
                UserSearchRepository(service)
            }

            0 -> {
                val service = provider.get() as UserListApi
                // UserListApi and this constructor are internal, which works because the factory
                // sits in the same module.
                UserListRepository(service)
            }

            else -> {
                // Any index outside 0 to 28, including negative ones, lands here and builds
                // MergeChatIdsAction.
                val repository = provider.get() as ChatRepository
                MergeChatIdsAction(repository)
            }
        }
    }
}
