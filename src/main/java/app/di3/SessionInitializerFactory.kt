/*
 * Builds a SessionInitializer on each get() call for Dagger. Context and Router are resolved
 * immediately through their providers, while every other dependency is wrapped with
 * DoubleCheck.lazy. As a result, its provider is not called until SessionInitializer first uses
 * it. DoubleCheck memoizes the first value, so repeated get() calls on the same Lazy return one
 * instance. Each factory get() creates new Lazy wrappers, so that caching applies to one
 * SessionInitializer only.
 */
package app.di3

import android.content.Context
import app.chat.repository.ChatRepository
import app.di.DependencyProvider
import app.flow2.SettingsCollector
import app.prefs.StatsStore
import app.push.notification.PushNotificationManager
import adsbanner.AdsBannerManager
import app.settings.ConfigRepository
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import ads.AdsInterstitialManager
import router.parcel.Router
import profile.MyProfileManager
import repository.RemoteStore
import stats.EventStatsManager
import userproperties.UserPropertiesManager

class SessionInitializerFactory(
    val contextProvider: InstanceFactory<Context>,
    val routerProvider: Provider<Router>,
    val sessionManagerProvider: Provider<ConfigRepository>,
    val pushManagerProvider: Provider<PushNotificationManager>,
    val eventStatsManagerProvider: Provider<EventStatsManager>,
    val chatsManagerProvider: Provider<ChatRepository>,
    val settingsManagerProvider: Provider<StatsStore>,
    val credentialsManagerProvider: Provider<SettingsCollector>,
    val myProfileManagerProvider: Provider<MyProfileManager>,
    val adsBannerManagerProvider: Provider<AdsBannerManager>,
    val userPropertiesManagerProvider: Provider<UserPropertiesManager>,
    val adsInterstitialManagerProvider: Provider<AdsInterstitialManager>,
    val termsOfUseProvider: DependencyProvider<RemoteStore>,
): Factory<SessionInitializer> {

    override fun get(): SessionInitializer {
        // A new SessionInitializer is returned on every call; this factory does not reuse
        // instances between calls.
        return SessionInitializer(
            sessionManager = DoubleCheck.lazy(sessionManagerProvider),
            myProfileManager = DoubleCheck.lazy(myProfileManagerProvider),
            context = contextProvider.get(),
            userPropertiesManager = DoubleCheck.lazy(userPropertiesManagerProvider),
            termsOfUseDataProvider = DoubleCheck.lazy(termsOfUseProvider),
            router = routerProvider.get(),
            adsInterstitialManager = DoubleCheck.lazy(adsInterstitialManagerProvider),
            adsBannerManager = DoubleCheck.lazy(adsBannerManagerProvider),
            settingsManager = DoubleCheck.lazy(settingsManagerProvider),
            credentialsManager = DoubleCheck.lazy(credentialsManagerProvider),
            chatsManager = DoubleCheck.lazy(chatsManagerProvider),
            pushManager = DoubleCheck.lazy(pushManagerProvider),
            eventStatsManager = DoubleCheck.lazy(eventStatsManagerProvider),
        )
    }
}
