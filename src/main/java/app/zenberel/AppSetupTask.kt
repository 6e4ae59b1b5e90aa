/*
 * Runs the startup sequence in a fixed order: it records the first and latest launch dates and
 * logs the matching start event, then runs the config manager's setup under a ten-second cap.
 * After that it reports the campaign name and GDPR flag to the caller, optionally waits for an
 * interstitial, reconciles the app language, processes purchases and sets up user properties.
 * Later steps read flags from configManager, so the config step comes first. Most steps catch and
 * log their own exceptions so the rest still run, but the language check does not.
 */
package app.zenberel

import android.content.Context
import android.content.res.Resources
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import app.analytics.AnalyticsEvents
import app.events.EventListener
import userproperties.UserPropertiesManager
import ads.AdsInterstitialManager
import app.billing2.PurchaseManager
import config.ConfigManager
import logging.ErrorLogger
import install.InstallInfo
import app.usecase.UseCase
import app.image.getDate
import app.image.putDate
import app.prefs.StatsStore
import util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Date
import java.util.Locale

private const val KEY_LAUNCH_DATE = "launch_date"
private const val KEY_FIRST_TIME_LAUNCH_DATE = "first_time_launch_date"
private const val KEY_GDPR_GEOGRAPHY = "gdpr_geography"
private const val KEY_START_INTER_WAIT_TIME_LIMIT = "start_inter_wait_time_limit"
private const val INTER_TIMEOUT_DISABLED = 0L
/**
 * Ten seconds in milliseconds; when it runs out, withTimeoutOrNull cancels the config calls and
 * startup continues without an error.
 */
private const val CONFIG_TASK_TIMEOUT = 10000L
private const val KEY_LANGUAGE = "language"
private const val KEY_ENG_FORCED = "eng_forced"

class AppSetupTask(
    private val appContext: Context,
    internal val eventTracker: InstallInfo,
    private val analytics: EventListener,
    internal val configManager: ConfigManager,
    private val billingManager: PurchaseManager,
    private val settingsManager: StatsStore,
    private val userPropertiesManager: UserPropertiesManager,
    internal val adsInterstitialManager: AdsInterstitialManager
) : UseCase<AppSetupTask.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // One timestamp is taken so that on a first run the first-launch date and the launch date
        // are identical.
        val currDate = Date()
        val firstTimeDate =
            settingsManager.preferences.getDate(KEY_FIRST_TIME_LAUNCH_DATE)
        // A stored first-launch date means an earlier run happened; only when it is absent is
        // FIRST_APP_START logged and the date saved, so this code writes it once.
        if (firstTimeDate != null) {
            analytics.logEventWithParams(AnalyticsEvents.APP_START, null)
        } else {
            analytics.logEventWithParams(AnalyticsEvents.FIRST_APP_START, null)
            settingsManager.preferences.putDate(KEY_FIRST_TIME_LAUNCH_DATE, currDate)
        }

        // Unlike the first-launch date, this is overwritten on every run.
        settingsManager.preferences.putDate(KEY_LAUNCH_DATE, currDate)

        ErrorLogger.logger.logDebug("Fetch config and tracker has been started")
        fetchConfig()
        ErrorLogger.logger.logDebug("Fetch config and tracker has been finished")

        // The caller's callback is awaited here, so the interstitial wait does not begin until it
        // returns.
        params.onUserReady(
            eventTracker.getCampaignName(),
            configManager.getBoolean(KEY_GDPR_GEOGRAPHY)
        )

        ErrorLogger.logger.logDebug("Waiting for Ads Interstitial Manager has been started")
        waitForAdsInterstitialManager()
        ErrorLogger.logger.logDebug("Waiting for Ads Interstitial Manager has been finished")

        ErrorLogger.logger.logDebug("Language verify has been started")
        verifyLanguage(params.onLanguageChanged)
        ErrorLogger.logger.logDebug("Language verify has been finished")

        ErrorLogger.logger.logDebug("Billing verify has been started")
        handlePurchases()
        ErrorLogger.logger.logDebug("Billing verify has been finished")

        ErrorLogger.logger.logDebug("Set Up properties has been started")
        setUpUserProperties()
        ErrorLogger.logger.logDebug("Set Up properties has been finished")
    }

    // Waits at most the configured time for the interstitial manager; a limit of 0 disables waiting.
    private suspend fun waitForAdsInterstitialManager() {
        try {
            val timeout = configManager.getLong(KEY_START_INTER_WAIT_TIME_LIMIT)
            if (timeout == INTER_TIMEOUT_DISABLED) {
                ErrorLogger.logger.logDebug("Waiting of Ads Interstitial Manager is not enabled")
            } else {
                ErrorLogger.logger.logDebug("Ads Interstitial Manager has been started for waiting")
                // On expiry this returns null instead of throwing, so a timeout also reaches the
                // "ready" log below; with a limit of 3000 the wait stops after 3 s.
                withTimeoutOrNull(timeout) {
                    adsInterstitialManager.waitForAdsInterstitialLoaded()
                }

                ErrorLogger.logger.logDebug("Ads Interstitial Manager has been ready")
            }
        } catch (exception: Exception) {
            // Errors from reading the limit or from the wait are only logged, so startup moves on
            // to the language check.
            ErrorLogger.logger.logWarning(exception, "Error while waiting Ads Interstitial Manager")
        }
    }

    private suspend fun handlePurchases() {
        try {
            // Failures are logged rather than rethrown, so user properties are still set up
            // afterwards.
            billingManager.processPurchases()
        } catch (exception: Exception) {
            ErrorLogger.logger.logWarning(exception, "Error while handling purchases")
        }
    }

    private suspend fun fetchConfig() {
        try {
            // Both calls share one ten-second window; if the first uses it all, the second is
            // cancelled or never starts.
            withTimeoutOrNull(CONFIG_TASK_TIMEOUT) {
                configManager.onInstallationCompleted()
                configManager.processSharedPrefs()
            }
        } catch (exception: Exception) {
            ErrorLogger.logger.logWarning(exception, "Error while fetching config")
        }
    }

    // Stores the language to use (English if forced, else the system one) and notifies when it differs from the current one.
    private suspend fun verifyLanguage(onLanguageChanged: suspend () -> Unit) {
        val isEngForced = configManager.getBoolean(KEY_ENG_FORCED)
        // If the flag is false, the first system locale is used; checkNotNull throws
        // IllegalStateException when there is none, and nothing in this class catches it.
        val currentLanguage = when (isEngForced) {
            true -> Locale.ENGLISH
            else -> checkNotNull(ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0])
        }

        // Whole locales are compared, so a system en_US against a current en counts as a change
        // and stores the tag en-US.
        if (currentLanguage == AppUtils.currentLocale(appContext)) {
            return
        }
        // commit = true writes synchronously, so the new tag is saved before the callback is
        // invoked.
        settingsManager.preferences.edit(commit = true) {
            putString(KEY_LANGUAGE, currentLanguage.toLanguageTag())
        }
        onLanguageChanged()
    }

    private suspend fun setUpUserProperties() {
        try {
            // The setup runs on the IO dispatcher, and this suspends until it finishes.
            withContext(Dispatchers.IO) {
                userPropertiesManager.setUpProperties()
            }
        } catch (exception: Exception) {
            ErrorLogger.logger.logWarning(exception, "Error while set up user properties")
        }
    }

    /**
     * onUserReady receives a nullable campaign name and the GDPR flag; onLanguageChanged fires
     * only when a new language tag was stored.
     */
    class Params(
        val onUserReady: suspend (campaign: String?, isGdprUser: Boolean) -> Unit,
        val onLanguageChanged: suspend () -> Unit
    )
}
