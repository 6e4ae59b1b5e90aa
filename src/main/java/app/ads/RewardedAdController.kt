/*
 * Loads AppLovin MAX rewarded ads, handles their callbacks, reports load time, errors, displays
 * and clicks to analytics, and pays out rewards. loadAd stamps lastLoadTime and starts a load.
 * onAdLoaded or onAdLoadFailed clears that stamp, and a failure schedules loadAd again with a
 * growing delay through retryHandler. Hiding an ad and a failed display both start a reload. Show
 * results reach suspended callers through pendingCallbacks, keyed by placement, and onUserRewarded
 * turns the credits stored in rewardPlacements into a RewardCredits for rewardCallback.
 */
package app.ads

import app.analytics.AnalyticsEvents
import app.analytics.Event
import app.config.RewardCredits
import app.events.EventListener
import logging.ErrorLogger
import install.InstallInfo
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.math.min
import kotlin.math.pow

class RewardedAdController(
    val tracker: InstallInfo,
    val analytics: EventListener,
) : MaxRewardedAdListener {

    var rewardedAd: MaxRewardedAd? = null
    var rewardCallback: ((RewardCredits) -> Unit)? = null
    /**
     * Credits owed per placement; onUserRewarded removes the entry, so each stored amount is paid
     * at most once.
     */
    val rewardPlacements = HashMap<String, Int>()
    val events = ArrayList<Any>()
    /**
     * Continuations waiting on a show result for a placement, resumed with true on display or
     * false on a display failure.
     */
    val pendingCallbacks = HashMap<String, Continuation<Boolean>>()
    /**
     * Non-null only while a load started by loadAd is in flight; it both blocks overlapping loads
     * and marks the start for the load-time measure.
     */
    var lastLoadTime: Date? = null
    var hostRef: WeakReference<Any>? = null
    var retryHandler: Handler? = null
    var retryAttempt = 0

    fun loadAd() {
        // A second call during an in-flight load is ignored, so hide and display-failure reloads
        // never stack.
        if (lastLoadTime != null) return
        lastLoadTime = Date()
        rewardedAd?.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
        ErrorLogger.logDebug("Rewarded. onAdLoaded: $ad")
        // The elapsed milliseconds are cut to whole seconds, so 7,400 ms gives 7. It is -1 when no
        // start time was stamped, and then no load-time event is sent.
        val duration = lastLoadTime?.let {
            val diff = Date().time - it.time
            (diff / 1000).toInt()
        } ?: -1

        if (duration >= 0) {
            // For example, 4 gives "0-4 sec", 9 gives "5-10 sec", and 10 or more gives "> 10 sec".
            val label = when {
                duration in 0..4 -> "0-4 sec"
                duration in 5..9 -> "5-10 sec"
                else -> "> 10 sec"
            }
            val params = mapOf("rewarded_load_time" to label)
            analytics.logEventWithParams(AnalyticsEvents.REWARD_LOADED, params)
        }
        lastLoadTime = null
        retryAttempt = 0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ErrorLogger.logDebug("Rewarded. onAdLoadFailed: $adUnitId, $error")
        analytics.logEventWithParams(
            AnalyticsEvents.REWARD_ERROR,
            mapOf(
                Pair("rewarded_error_reason", error.message),
                Pair("rewarded_error_code", error.code),
                Pair("rewarded_error_type", "load"),
            ),
        )
        // Throws IllegalArgumentException when no ad object is set, before any retry is scheduled.
        requireNotNull(rewardedAd)
        // Cleared first so that the delayed loadAd passes its in-flight guard.
        lastLoadTime = null
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delay = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6, retryAttempt)).toLong(),
        )
        // With no handler set, no retry is scheduled and loading stays idle until the next loadAd
        // call.
        retryHandler?.postDelayed({ loadAd() }, delay)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ErrorLogger.logDebug("Rewarded. onAdDisplayed: $ad")
        analytics.logEventWithParams(
            AnalyticsEvents.ADS_DISPLAYED,
            mapOf(
                Pair("value", ad.revenue),
                Pair("currency", "USD"),
            ),
        )
        analytics.logEventWithParams(AnalyticsEvents.REWARD_SHOWN, null)
        val event = AnalyticsEvents.REWARD_SHOWN_INTERNAL.withName(
            "${ad.placement}${AnalyticsEvents.REWARD_SHOWN_INTERNAL.name}",
        )
        analytics.logEventWithParams(event, null)
        // The entry is removed right after resuming, so a later callback for the same placement
        // cannot resume the same continuation again.
        pendingCallbacks[ad.placement]?.resumeWith(Result.success(true))
        pendingCallbacks.remove(ad.placement)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ErrorLogger.logDebug("Rewarded. onAdDisplayFailed: $ad, $error")
        analytics.logEventWithParams(
            AnalyticsEvents.REWARD_ERROR,
            mapOf(
                Pair("rewarded_error_reason", error.message),
                Pair("rewarded_error_code", error.code),
                Pair("rewarded_error_place", ad.placement),
                Pair("rewarded_error_type", "view"),
            ),
        )
        loadAd()
        pendingCallbacks[ad.placement]?.resumeWith(Result.success(false))
        pendingCallbacks.remove(ad.placement)
    }

    override fun onAdHidden(ad: MaxAd) {
        ErrorLogger.logDebug("Rewarded. onAdHidden: $ad")
        loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        ErrorLogger.logDebug("Rewarded. onAdClicked: $ad")
        val event = AnalyticsEvents.REWARD_CLICKED_INTERNAL.withName(
            "${ad.placement}${AnalyticsEvents.REWARD_CLICKED_INTERNAL.name}",
        )
        analytics.logEventWithParams(event, null)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        ErrorLogger.logDebug("Rewarded. onUserRewarded: $ad")
        // A placement with no stored amount yields a reward of 0 credits.
        val credits = rewardPlacements.remove(ad.placement) ?: 0
        rewardCallback?.invoke(
            RewardCredits(credits),
        )
    }
}
