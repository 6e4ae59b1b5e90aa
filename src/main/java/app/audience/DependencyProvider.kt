/*
 * Builds one of twenty-one object types from three injected suppliers, choosing which by an
 * integer kind fixed at construction. Each get() call asks the three suppliers for values in
 * argument order, casts each to the parameter type the chosen kind expects and returns a new
 * instance; this class keeps no instance between calls. Kind 6 does not call a constructor: it
 * assembles an OkHttp client from a cookie jar and two interceptors. The supplier positions must
 * match the kind, because a supplier that yields the wrong type fails with ClassCastException only
 * when get() runs, not when the provider is created.
 */
package app.audience

import adsbanner.AdsBannerManager
import ads.AdsInterstitialManager
import app.auth.AuthRemoteSource
import app.auth.AuthRepository
import app.auth.SocialAuthManager
import app.chat.actions.ChatsFlowUseCase
import app.chat.actions.SendMessageAction
import app.chat.actions.SendPhotoMessageUseCase
import app.chat.actions.SyncProfilePhotosAction
import app.chat.dao.ChatDatabase
import app.chat.repository.ChatRepository
import app.chat.stream.HeaderInterceptor
import app.chat.stream.PersistentCookieJar
import app.chat.stream.UnauthorizedInterceptor
import app.chats.ChatStatsUseCase
import app.chats.room.ChatsDao
import app.chats.room.ChatsRoomRepository
import app.common.session.LookingForLoader
import app.common.session.LookingForSaver
import app.config.AppConfig
import app.config3.ConfigEntriesProvider
import config.ConfigManager
import app.data.flow.ProfileImageSyncUseCase
import app.data.flow.ThemeOptionsProvider
import app.data.flow.Sizes
import app.filter2.FilterViewModel
import app.flow3.Scheduler
import app.helpcenter.request.HelpRequestViewModel
import profile.MyProfileManager
import app.notifications.UserListRepository
import app.offers.SpecialOfferChecker
import app.photo2.PhotoUrlBuilder
import app.prefs.StatsStore
import app.profile.helpcenter.HelpCenterViewModel
import app.zenberel.InstallReferrerSignIn
import app.zenberel.ZenbeRelController
import di.ComponentSupplier
import di.ProviderSupplier
import app.registration.RegistrationApi
import app.registration.RegistrationRepository
import router.parcel.Router
import app.settings.ConfigRepository
import app.settings2.SettingsViewModel
import app.stats.PhotoFlowUseCase
import app.sync.sender.MessageSender
import userproperties.UserPropertiesManager
import app.events.EventListener
import debugconfig.DebugConfigViewModel
import auth.signin.SignInUseCase
import dagger.internal.Preconditions
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import android.content.Context
import install.InstallInfo
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The primary constructor is private, so callers go through the two secondary constructors. Those
 * differ only in argument order, or in fixing kind and the third supplier.
 */
class DependencyProvider private constructor(
    private val kind: Int,
    private val firstProvider: ProviderSupplier,
    private val secondProvider: ProviderSupplier,
    private val thirdProvider: ProviderSupplier,
) : ComponentSupplier {

    /**
     * This public form takes the suppliers first and kind last, then forwards all four unchanged.
     */
    constructor(
        firstProvider: ProviderSupplier,
        secondProvider: ProviderSupplier,
        thirdProvider: ProviderSupplier,
        kind: Int,
    ) : this(kind, firstProvider, secondProvider, thirdProvider)

    /**
     * Fixes kind to 17 and uses Sizes.SHORT_TIMEOUT as the third supplier. As a result get()
     * always builds HelpCenterViewModel, with that supplier's value cast to ThemeOptionsProvider.
     */
    constructor(serviceFactory: ProviderSupplier, lazyProvider: ProviderSupplier) : this(
        serviceFactory,
        lazyProvider,
        Sizes.SHORT_TIMEOUT,
        17,
    )

    /**
     * Kind values outside 0 to 19, negative ones included, fall through to the else branch and
     * build SettingsViewModel. For example, kind 13 yields SendPhotoMessageUseCase(ChatRepository,
     * UserPropertiesManager, Scheduler), with the values taken from the first, second and third
     * supplier in that order.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> AudienceViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as EventListener,
                thirdProvider.get() as InstallInfo,
            )

            1 -> AuthRepository(
                firstProvider.get() as AuthRemoteSource,
                secondProvider.get() as UserPropertiesManager,
                thirdProvider.get() as Scheduler,
            )

            // Two database handles and a DAO come in here, and only the cast types tell which
            // supplier must provide which.
            2 -> ChatsRoomRepository(
                firstProvider.get() as ChatsDatabase,
                secondProvider.get() as ChatsDao,
                thirdProvider.get() as ChatDatabase,
            )

            3 -> DebugConfigViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as EventListener,
                thirdProvider.get() as ConfigEntriesProvider,
            )

            4 -> FilterViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as LookingForLoader,
                thirdProvider.get() as LookingForSaver,
            )

            5 -> SignInUseCase(
                firstProvider.get() as EventListener,
                secondProvider.get() as ConfigRepository,
                thirdProvider.get() as SocialAuthManager,
            )

            // A fresh client is built on every call, so two calls give two independent clients,
            // each with its own connection pool.
            6 -> {
                val cookieJar = firstProvider.get() as PersistentCookieJar
                val sessionInterceptor = secondProvider.get() as UnauthorizedInterceptor
                val appVersionInterceptor = thirdProvider.get() as HeaderInterceptor
                // Call, read and write timeouts are each 20 seconds. The call timeout bounds the
                // whole call, while read and write bound single socket operations. Application
                // interceptors run in the order added: the header interceptor sees each request
                // first, then the unauthorized interceptor, then logging.
                val builder = OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .callTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .addInterceptor(appVersionInterceptor)
                    .addInterceptor(sessionInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        // At Level.NONE the logging interceptor passes traffic through and logs
                        // nothing.
                        level = HttpLoggingInterceptor.Level.NONE
                    })
                // checkNotNullFromProvides throws NullPointerException if build() gave null;
                // otherwise the client is returned as is.
                builder.build().also { Preconditions.checkNotNullFromProvides(it) }
            }

            7 -> ZenbeRelController(
                firstProvider.get() as MyProfileManager,
                secondProvider.get() as AdsBannerManager,
                thirdProvider.get() as AdsInterstitialManager,
            )

            8 -> InstallReferrerSignIn(
                firstProvider.get() as InstallInfo,
                secondProvider.get() as EventListener,
                thirdProvider.get() as ConfigRepository,
            )

            9 -> PhotoFlowUseCase(
                firstProvider.get() as PhotoUrlBuilder,
                secondProvider.get() as StatsStore,
                thirdProvider.get() as UserListRepository,
            )

            10 -> ProfileImageSyncUseCase(
                firstProvider.get() as PhotoUrlBuilder,
                secondProvider.get() as AuthRemoteSource,
                thirdProvider.get() as MyProfileManager,
            )

            11 -> SyncProfilePhotosAction(
                firstProvider.get() as AppConfig,
                secondProvider.get() as MessageSender,
                thirdProvider.get() as MyProfileManager,
            )

            12 -> ChatsFlowUseCase(
                firstProvider.get() as ChatRepository,
                secondProvider.get() as PhotoUrlBuilder,
                thirdProvider.get() as AuthRemoteSource,
            )

            13 -> SendPhotoMessageUseCase(
                firstProvider.get() as ChatRepository,
                secondProvider.get() as UserPropertiesManager,
                thirdProvider.get() as Scheduler,
            )

            14 -> SendMessageAction(
                firstProvider.get() as ChatRepository,
                secondProvider.get() as UserPropertiesManager,
                thirdProvider.get() as Scheduler,
            )

            15 -> SpecialOfferChecker(
                firstProvider.get() as ChatRepository,
                secondProvider.get() as ConfigManager,
                thirdProvider.get() as StatsStore,
            )

            16 -> ChatStatsUseCase(
                firstProvider.get() as PhotoUrlBuilder,
                secondProvider.get() as ChatRepository,
                thirdProvider.get() as UserPropertiesManager,
            )

            17 -> HelpCenterViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as EventListener,
                thirdProvider.get() as ThemeOptionsProvider,
            )

            // The position of Context varies by kind: it is the second supplier here and the third
            // in the else branch.
            18 -> HelpRequestViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as Context,
                thirdProvider.get() as MyProfileManager,
            )

            19 -> RegistrationRepository(
                firstProvider.get() as InstallInfo,
                secondProvider.get() as AppConfig,
                thirdProvider.get() as RegistrationApi,
            )

            else -> SettingsViewModel(
                firstProvider.get() as Router,
                secondProvider.get() as EventListener,
                thirdProvider.get() as Context,
            )
        }
    }
}
