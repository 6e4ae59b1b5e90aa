/*
 * Decides whether an interstitial may be shown for a placement and turns the ad SDK's listener
 * callbacks into a suspending yes-or-no answer. showInterstitial runs its checks in this order:
 * fragment veto, cooldown since the last hidden ad, chance roll, ad presence and readiness,
 * enabled flag, and the organic rule. If every check passes, it parks the continuation in
 * pendingCallbacks under the placement and calls showAd. onAdDisplayed then resumes that
 * continuation with true, and onAdDisplayFailed resumes it with false. Meanwhile loadStartTime
 * marks a load in progress, and the load callbacks either clear it and schedule a backoff retry or
 * clear it and reset the retry count.
 */
package ads

import logging.ErrorLogger
import app.events.EventListener
import app.analytics.Event
import app.analytics.AnalyticsEvents
import app.image.getDate
import app.image.putDate
import app.image.randomInt
import app.prefs.StatsStore
import config.ConfigManager
import either.PlacementHandler
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.math.pow
import install.InstallInfo
import userproperties.UserPropertiesManager

internal class InterstitialAdManager(
    private val config: InstallInfo,
    private val analytics: EventListener,
    private val remoteConfig: ConfigManager,
    private val preferences: StatsStore,
    private val sessionTracker: UserPropertiesManager,
) : AdsInterstitialManager, MaxAdListener {

    /**
     * Non-null while a load is in progress, which makes loadAd ignore repeat calls; onAdLoaded
     * also reads it to measure load time.
     */
    var loadStartTime: Date? = null
    override var interstitialAd: MaxInterstitialAd? = null
    override var enabled = true
    /**
     * Counts consecutive load failures to size the retry delay; onAdLoaded sets it back to zero.
     */
    var retryAttempt = 0
    /**
     * When this is null, no retry is posted after a load failure.
     */
    var retryHandler: Handler? = null
    /**
     * Held weakly so this manager does not keep a finished activity from being collected; show
     * paths treat a cleared reference as "cannot show".
     */
    var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * Keyed by placement because the display callbacks identify the ad only through ad.placement.
     */
    val pendingCallbacks = HashMap<String, Continuation<Boolean>>()

    override fun loadAd() {
        if (loadStartTime != null) return

        loadStartTime = Date()
        interstitialAd?.loadAd()
    }


    override suspend fun showInterstitial(placement: String): Boolean {
        // Converts the configured chance to a whole percentage, truncating, so 0.355 becomes 35.
        val chanceRoll = (remoteConfig.chance(placement) * 100).toInt()
        // Compared with the gap in milliseconds between two Date values, so it is read as
        // milliseconds.
        val interval = remoteConfig.getLong("inter_interval")
        val showForOrganic = remoteConfig.getBoolean("ad_for_organic")

        return suspendCoroutine { cont ->
            fun logMiss(message: String, reason: String) {
                ErrorLogger.logger.d(message)

                analytics.logEventWithParams(AnalyticsEvents.INTER_MISSED, mapOf(
                    "inter_miss_reason" to reason,
                    "inter_miss_placement" to placement
                ))
                sessionTracker.fetchProfile()
                cont.resume(false)
            }

            // With no live activity the answer is false. Only a top back-stack fragment that
            // implements PlacementHandler can veto a placement.
            val isAllowedByFragment = this.activityRef?.get()?.let { activity ->
                val fm = activity.supportFragmentManager
                // An empty back stack has no fragment that could veto, so the placement is
                // allowed.
                if (fm.backStackEntryCount == 0) {
                    true
                } else {
                    // Take the last (topmost) entry first, then take its fragment.
                    val topTag = fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
                    val topFragment = fm.findFragmentByTag(topTag)

                    // A tag with no matching fragment gives null, which also fails this check, so
                    // the placement is allowed.
                    if (topFragment !is PlacementHandler) {
                        true
                    } else {
                        topFragment.isPlacementAllowed(placement)
                    }
                }
            } ?: false


            // A veto resumes with false but, unlike logMiss, reports no INTER_MISSED event and
            // does not refresh the profile.
            if (!isAllowedByFragment) {
                ErrorLogger.logger.d("Ads. Show. Inter can not be shown for the placement($placement)")
                cont.resume(false)
                return@suspendCoroutine
            }

            // Written by onAdHidden; it stays null until an ad has been hidden, so the first show
            // skips the cooldown.
            val lastShowDate = preferences.preferences.getDate("interstitial_last_show_time")
            val currentDate = Date()

            if (lastShowDate != null) {
                // Example: an ad hidden 20000 ms ago with an interval of 30000 gives diff 20000,
                // which is below the interval, so the reason is "cooldown".
                val diff = currentDate.time - lastShowDate.time
                if (diff < interval) {
                    logMiss("Ads. Show. Interstitial has been not showed. Inter is showed ${diff} ms ago. Interval $interval ms", "cooldown")
                    return@suspendCoroutine
                }
            }

            // A zero chance is reported as "placement_off" rather than falling through to the roll
            // and being counted as "chance".
            if (chanceRoll == 0) {
                logMiss("Ads. Show. Interstitial has been not showed due to zero chance for - $placement", "placement_off")
                return@suspendCoroutine
            }

            // A higher chanceRoll wins more rolls; for example, 35 passes only when the random
            // value is below 35.
            if (chanceRoll > randomInt(0, 99))  {
                val ad = interstitialAd
                if (ad == null) {
                    logMiss("Ads. Show. Interstitial is null", "not_initialized")
                    return@suspendCoroutine
                }

                // Readiness is checked before the enabled flag, so an ad that is not ready reports
                // "not_ready" even when it is also disabled.
                if (ad.isReady) {
                    if (!enabled) {
                        logMiss("Ads. Show. Interstitial is not enabled", "not_enabled")
                        return@suspendCoroutine
                    }

                    // For organic installs with ad_for_organic false, only app_open, app_return
                    // and app_close end as misses; other placements go on to show.
                    if (config.isOrganic() && !showForOrganic) {
                        val shouldShow = when (placement) {
                            "app_open", "app_return", "app_close" -> true
                            else -> false
                        }

                        if (shouldShow) {
                            logMiss( "Ads. Show. Interstitial is not show due to the placement($placement) can not be shown for organic source", "not_for_organic")
                            return@suspendCoroutine
                        }
                    }

                    ErrorLogger.logger.d("Ads. Show. Interstitial is showing with placement($placement)")

                    try {
                        // A cleared activity makes checkNotNull throw, which the catch below turns
                        // into an "internal_error" miss. The continuation is stored before showAd
                        // so display callbacks can find it.
                        val activity = checkNotNull(activityRef?.get())
                        pendingCallbacks[placement] = cont
                        interstitialAd?.showAd(placement, config.buildPayload(), activity)
                    } catch (error: Exception) {
                        analytics.logEventWithParams(AnalyticsEvents.INTER_MISSED, mapOf(
                            "inter_miss_reason" to "internal_error",
                            "inter_miss_placement" to placement
                        ))

                        sessionTracker.fetchProfile()
                        // Removes the entry only if it is still this call's continuation, so
                        // another call's entry for the same placement is left in place.
                        if (pendingCallbacks[placement] === cont) pendingCallbacks.remove(placement)
                        cont.resume(false)
                    }
                } else {
                    logMiss("Ads. Show. Interstitial is not ready yet", "not_ready")
                }
            } else {
                logMiss("Ads. Show. Interstitial has been not showed due to roll chance($chanceRoll)", "chance")
            }
        }
    }

    /**
     * There is no timeout: it keeps looping while interstitialAd is null or not ready.
     */
    override suspend fun waitForAdsInterstitialLoaded() {
        // Polled like InterstitialWaitUseCase: the SDK reports readiness only through isReady.
        while (interstitialAd?.isReady != true) {
            delay(50)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        ErrorLogger.logger.d("onAdClicked: $ad")

        // The event name is the placement prefixed to the base name.
        analytics.logEventWithParams(AnalyticsEvents.INTER_CLICKED_INTERNAL.withName(ad.placement + AnalyticsEvents.INTER_CLICKED_INTERNAL.name), null)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ErrorLogger.logger.d("Ads. onAdDisplayed: $ad")
        sessionTracker.markInterstitialShown()

        analytics.logEventWithParams(AnalyticsEvents.ADS_DISPLAYED, mapOf(
            "value" to ad.revenue,
            "currency" to "USD"
        ))

        analytics.logEventWithParams(AnalyticsEvents.INTER_DISPLAYED, mapOf(
            "value" to ad.revenue,
            "currency" to "USD"
        ))

        analytics.logEventWithParams(AnalyticsEvents.INTER_SHOWN, null)
        analytics.logEventWithParams(AnalyticsEvents.INTER_SHOWN_INTERNAL.withName(ad.placement + AnalyticsEvents.INTER_SHOWN_INTERNAL.name), null)

        // Resolves the show call as soon as the ad is displayed, not when it is hidden; removing
        // the entry stops a later callback from finding it.
        pendingCallbacks[ad.placement]?.resume(true)
        pendingCallbacks.remove(ad.placement)
    }

    override fun onAdHidden(ad: MaxAd) {
        ErrorLogger.logger.d("Ads. onAdHidden: $ad")

        val date = Date()
        // This timestamp is what the cooldown in showInterstitial measures from.
        preferences.preferences.putDate("interstitial_last_show_time", date)
        // loadStartTime was cleared when the previous load finished, so this call starts a new
        // load.
        loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ErrorLogger.logger.d("Ads. onAdDisplayFailed: $ad, $error")

        val params = mapOf(
            "inter_error_reason" to error.message,
            "inter_error_code" to error.code,
            "inter_error_place" to ad.placement,
            "inter_error_type" to "view"
        )

        analytics.logEventWithParams(AnalyticsEvents.INTER_ERROR, params)
        // Reloads first, then answers the waiting show call with false.
        loadAd()

        pendingCallbacks[ad.placement]?.resume(false)
        pendingCallbacks.remove(ad.placement)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ErrorLogger.logger.d("Ads. onAdLoadFailed: $adUnitId, $error")
        analytics.logEventWithParams(AnalyticsEvents.INTER_ERROR, mapOf(
            "inter_error_reason" to error.message,
            "inter_error_code" to error.code,
            "inter_error_type" to "load"
        ))

        requireNotNull(interstitialAd)

        // Cleared before the retry is posted so the retry's loadAd is not skipped by the
        // in-progress guard.
        loadStartTime = null

        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())

        retryHandler?.postDelayed({ loadAd() }, delayMillis)
    }

    override fun onAdLoaded(ad: MaxAd) {
        ErrorLogger.logger.d("Ads. onAdLoaded: $ad")

        // Gives -1 when no start time was recorded, which skips the timing event below.
        val diffSeconds = loadStartTime?.let {
            ((Date().time - it.time) / 1000).toInt()
        } ?: -1

        if (diffSeconds >= 0) {
            // Works on whole seconds after truncation: 4.9 s gives 4 and "0-4 sec", 9 gives "5-10
            // sec", and 10 gives "> 10 sec".
            val bucket = when {
                diffSeconds in 0..4 -> "0-4 sec"
                diffSeconds in 5..9 -> "5-10 sec"
                else -> "> 10 sec"
            }

            analytics.logEventWithParams(AnalyticsEvents.INTER_LOADED, mapOf(
                "inter_load_time" to bucket
            ))
        }

        // Clears the in-progress mark and the failure count so the next load and the next backoff
        // start fresh.
        loadStartTime = null
        retryAttempt = 0
    }
}
