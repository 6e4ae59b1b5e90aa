/*
 * Runs the steps that follow creating a session and the steps that undo them. startSession updates
 * the profile locale, reads the first profile emission to turn the ad managers on or off, tracks
 * profile attributes, then sets the navigation root: Terms Of Use above Home, or an interstitial
 * followed by Home alone. clearSession wipes the stores and turns both ad managers back on. Every
 * dependency except context and router is a Lazy, so it is only created at its first get().
 */
package app.di3

import android.content.Context
import android.view.View
import app.chat.repository.ChatRepository
import app.flow2.SettingsCollector
import app.prefs.StatsStore
import app.push.notification.PushNotificationManager
import adsbanner.AdsBannerManager
import app.settings.ConfigRepository
import dagger.Lazy
import extensions.getLocale
import extensions.newRootChain
import app.home.HomeFragment
import ads.AdsInterstitialManager
import kotlinx.coroutines.flow.firstOrNull
import logging.ErrorLogger
import router.parcel.Router
import navigation.createScreen
import profile.MyProfileManager
import repository.RemoteStore
import session.SessionCreator
import stats.EventStatsManager
import app.terms.screen.TermsOfUseFragment
import userproperties.UserPropertiesManager

class SessionInitializer(
    val sessionManager: Lazy<ConfigRepository>,
    val myProfileManager: Lazy<MyProfileManager>,
    val context: Context,
    val userPropertiesManager: Lazy<UserPropertiesManager>,
    val termsOfUseDataProvider: Lazy<RemoteStore>,
    val router: Router,
    val adsInterstitialManager: Lazy<AdsInterstitialManager>,
    val adsBannerManager: Lazy<AdsBannerManager>,
    val settingsManager: Lazy<StatsStore>,
    val credentialsManager: Lazy<SettingsCollector>,
    val chatsManager: Lazy<ChatRepository>,
    val pushManager: Lazy<PushNotificationManager>,
    val eventStatsManager: Lazy<EventStatsManager>,
) {

    suspend fun startSession(
        placement: String,
        sessionCreator: SessionCreator,
    ) {
        ErrorLogger.d("Session has been created. Session Creator is $sessionCreator")
        // The synced flag is set to true only for the duration of the locale update and is reset
        // to false right after it.
        sessionManager.get().setSynced(true)
        myProfileManager.get().updateLocale(context.getLocale())
        sessionManager.get().setSynced(false)
        // If the flow ends without emitting, or the profile has no data, the block is skipped and
        // both ad managers keep their current enabled state.
        myProfileManager.get().flow().firstOrNull()?.data?.run {
            // For example, isAdsOff = true disables the banner and the interstitial managers and
            // hides the banner view; false enables both and leaves visibility unchanged.
            adsBannerManager.get().enabled = !isAdsOff
            if (isAdsOff) {
                adsBannerManager.get().setVisibility(View.GONE)
            }

            adsInterstitialManager.get().enabled = !isAdsOff
        }

        userPropertiesManager.get().trackProfileAttributes()

        // The Terms Of Use check is awaited first because its result decides which root chain the
        // router gets.
        val isTermsOfUseRequired = termsOfUseDataProvider.get().isTermsOfUseRequired()
        if (isTermsOfUseRequired) {
            ErrorLogger.info("Trying to show the Terms Of Use")
            // Home stays below the Terms Of Use screen in the new chain
            this.router.newRootChain(
                createScreen("Home") { HomeFragment() },
                createScreen { TermsOfUseFragment.newInstance(placement) },
            )
        } else {
            ErrorLogger.info("Do not need to show the Terms Of Use")
            // The interstitial is requested before Home replaces the navigation stack, and only on
            // the path without Terms Of Use.
            adsInterstitialManager.get().showInterstitial(placement)
            router.newRootScreen(createScreen("Home") { HomeFragment() })
        }
    }

    suspend fun clearSession() {
        settingsManager.get().clear()
        credentialsManager.get().clear()
        myProfileManager.get().clearSession()
        chatsManager.get().refreshChats()
        pushManager.get().clearData()
        eventStatsManager.get().clear()
        // Both ad managers are re-enabled unconditionally, undoing any disabling that startSession
        // applied from the profile.
        adsBannerManager.get().enabled = true
        adsInterstitialManager.get().enabled = true
    }
}
