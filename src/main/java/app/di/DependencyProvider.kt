/*
 * One Dagger Factory class builds thirty different dependencies, picking the construction recipe
 * by index on each get() call. Most branches call get() on both providers and pass the two results
 * to a constructor, so each get() creates a fresh object unless a provider itself caches. The
 * index can only be set through the constructors. The primary one takes it first, one secondary
 * constructor takes it last, and two others fix it at 29 and 11. Casts are unchecked until get()
 * runs, so a provider yielding the wrong type throws ClassCastException then, not when the graph
 * is built.
 */
package app.di

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import ads.AdsInterstitialManager
import ads2.InterstitialWaitUseCase
import api.ApiHolder
import app.auth.photo.AuthPhotoRepository
import app.auth.AuthRemoteSource
import app.chat.data2.ChatMessageRepository
import app.chat.data2.ChatMessageSource
import net.dramenia.submit.FeedbackSubmitter
import config.ConfigManager
import app.settings.ConfigRepository
import component.ContextProvider
import app.data.ActivityDao
import data.sources.DataSourcePair
import app.events.EventListener
import app.home.TabFlowViewModel
import app.brivofen.HintShownMarker
import app.brivofen.BrivoFenItemsLoader
import app.brivofen.ProfileSettingsUseCase
import app.brivofen.ProgressHintChecker
import app.brivofen.ProgressResetter
import app.image.ImageSource
import app.imageloader.ImageLoaderConfig
import install.InstallInfo
import app.common.session.LookingForLoader
import app.common.session.LookingForSaver
import app.chat.MessagesApi
import app.chat.RemoteMessageDataSource
import profile.MyProfileManager
import app.data.flow.MyProfileSyncUseCase
import app.data.flow.ProfileFileUploadUseCase
import app.data.flow.UserPropertiesSyncUseCase
import app.photo2.PhotoUrlBuilder
import app.profile.hint.ProfileHintUseCase
import app.profile.hint.ProfileImageUseCase
import app.chat.actions.ProfileWithImagesUseCase
import app.billing2.PurchaseManager
import app.offers2.BeneficialProductCacheWriter
import app.offers2.MostBeneficialProductUsersCountUseCase
import app.purchase.error.ErrorPurchaseViewModel
import app.remote.RemoteHolder
import app.complaint.reasons.SendReportUseCase
import app.events2.EventStream
import app.events2.ResourcesHolder
import router.parcel.Router
import app.notifications.ServiceProviderFactory
import repository.RemoteStore
import app.session.SessionRouter
import auth.login.SignInUseCase
import app.prefs.StatsStore
import app.home.tasks.TabShownUseCase
import userproperties.UserPropertiesManager
import com.evrevel.love.dating.meet.friends.router.api.FlowTag
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import sync.SyncRepository
import sync.TimeRepository

/**
 * Creates the dependency selected by [index] from the values of [first] and [second].
 */
class DependencyProvider private constructor(
    val index: Int,
    val first: javax.inject.Provider<*>,
    val second: Any,
) : dagger.internal.Factory<Any> {

    /**
     * Every numbered branch resolves first with get(), while the handling of second differs in
     * branch 7 and the final else.
     */
    override fun get(): Any = when (index) {
        // Both arguments are ChatSource, so only the provider order decides which source fills
        // which slot, and swapping the two providers at construction would still compile and run.
        // The same holds for branches 2, 11 and 18.
        0 -> ChatRepository(
            first.get() as ChatSource,
            (second as javax.inject.Provider<*>).get() as ChatSource
        )

        1 -> AuthPhotoRepository(
            first.get() as PhotoUrlBuilder,
            (second as javax.inject.Provider<*>).get() as AuthRemoteSource
        )

        2 -> ChatMessageRepository(
            first.get() as ChatMessageSource,
            (second as javax.inject.Provider<*>).get() as ChatMessageSource
        )

        3 -> LookingForLoader(
            first.get() as StatsStore,
            (second as javax.inject.Provider<*>).get() as MyProfileManager
        )

        4 -> LookingForSaver(
            first.get() as StatsStore,
            (second as javax.inject.Provider<*>).get() as MyProfileManager
        )

        5 -> RemoteMessageDataSource(
            first.get() as Context,
            (second as javax.inject.Provider<*>).get() as MessagesApi
        )

        6 -> SignInUseCase(
            first.get() as EventListener,
            (second as javax.inject.Provider<*>).get() as ConfigRepository
        )

        7 -> {
            // Unlike the other branches, second is not resolved with get() here. Its provider is
            // handed to DoubleCheck.lazy, and the unchecked cast is suppressed because the generic element
            // type is erased at runtime.
            val router = first.get() as Router
            // DoubleCheck.lazy wraps the provider so ConfigRepository is fetched only on first use
            // of the Lazy and then reused, while the router is fetched right away. In the
            // constructor call the lazy config goes first and the router second, the reverse of
            // provider order.
            @Suppress("UNCHECKED_CAST")
            SessionRouter(
                dagger.internal.DoubleCheck.lazy(second as javax.inject.Provider<ConfigRepository>),
                router
            )
        }

        8 -> {
            val tracker = first.get() as InstallInfo
            // Provider order and argument order differ here: the StatsStore from second goes first
            // and the InstallInfo from first goes last.
            RemoteStore(
                (second as javax.inject.Provider<*>).get() as StatsStore,
                tracker
            )
        }

        9 -> InterstitialWaitUseCase(
            first.get() as ConfigManager,
            (second as javax.inject.Provider<*>).get() as AdsInterstitialManager
        )

        10 -> ImageLoaderConfig(
            first.get() as Retrofit,
            (second as javax.inject.Provider<*>).get() as OkHttpClient
        )

        11 -> DataSourcePair(
            first.get() as EventStream,
            (second as javax.inject.Provider<*>).get() as EventStream
        )

        12 -> SendReportUseCase(
            first.get() as FeedbackSubmitter,
            (second as javax.inject.Provider<*>).get() as UserPropertiesManager
        )

        13 -> ProfileHintUseCase(
            first.get() as StatsStore,
            (second as javax.inject.Provider<*>).get() as MyProfileManager
        )

        14 -> ProfileImageUseCase(
            first.get() as PhotoUrlBuilder,
            (second as javax.inject.Provider<*>).get() as ImageSource
        )

        15 -> ProfileFileUploadUseCase(
            first.get() as MyProfileManager,
            (second as javax.inject.Provider<*>).get() as ApiHolder
        )

        16 -> UserPropertiesSyncUseCase(
            first.get() as MyProfileManager,
            (second as javax.inject.Provider<*>).get() as UserPropertiesManager
        )

        17 -> MyProfileSyncUseCase(
            first.get() as MyProfileManager,
            (second as javax.inject.Provider<*>).get() as UserPropertiesManager
        )

        18 -> SyncRepository(
            first.get() as TimeRepository,
            (second as javax.inject.Provider<*>).get() as TimeRepository
        )

        19 -> ProfileWithImagesUseCase(
            first.get() as PhotoUrlBuilder,
            (second as javax.inject.Provider<*>).get() as AuthRemoteSource
        )

        20 -> TabShownUseCase(
            first.get() as app.chat.repository.ChatRepository,
            (second as javax.inject.Provider<*>).get() as StatsStore
        )

        21 -> ProfileSettingsUseCase(
            first.get() as StatsStore,
            (second as javax.inject.Provider<*>).get() as MyProfileManager
        )

        22 -> BrivoFenItemsLoader(
            first.get() as RemoteHolder,
            (second as javax.inject.Provider<*>).get() as PhotoUrlBuilder
        )

        23 -> ProgressHintChecker(
            first.get() as ConfigManager,
            (second as javax.inject.Provider<*>).get() as StatsStore
        )

        24 -> ProgressResetter(
            first.get() as ConfigManager,
            (second as javax.inject.Provider<*>).get() as StatsStore
        )

        25 -> HintShownMarker(
            first.get() as ConfigManager,
            (second as javax.inject.Provider<*>).get() as StatsStore
        )

        26 -> MostBeneficialProductUsersCountUseCase(
            first.get() as PurchaseManager,
            (second as javax.inject.Provider<*>).get() as BeneficialProductCacheWriter
        )

        27 -> ErrorPurchaseViewModel(
            first.get() as Router,
            (second as javax.inject.Provider<*>).get() as EventListener
        )

        28 -> TabFlowViewModel(
            first.get() as Router,
            (second as javax.inject.Provider<*>).get() as FlowTag
        )

        else -> {
            // Reached by index 29 from the module constructor and by any other index with no
            // branch, negative ones included.
            val context = first.get() as Context
            // the module instance must be present
            second as ActivityDao
            // Unlike the other branches, the object comes from
            // WorkManagerImpl.getInstance(context) rather than from a constructor, and only the
            // Context provider is resolved.
            WorkManagerImpl.getInstance(context)
        }
    }

    /**
     * Fixes the index at 29, which has no numbered branch, so get() always takes the final else.
     * The module goes in as second and is only type-checked there.
     */
    constructor(module: ActivityDao, contextProvider: javax.inject.Provider<*>) : this(
        29,
        contextProvider,
        module
    )

    /**
     * Fixes index 11, so get() builds a DataSourcePair with ResourcesHolder.spec as first provider
     * and the given factory as second.
     */
    constructor(serviceProviderFactory: ServiceProviderFactory) : this(11, ResourcesHolder.spec, serviceProviderFactory)

    /**
     * The index comes last here, unlike in the primary constructor. second is kept as Any, and
     * every branch except the last casts it back to a Provider before reading it.
     */
    constructor(first: javax.inject.Provider<*>, second: javax.inject.Provider<*>, index: Int) : this(index, first, second)
}
