/*
 * Implements several unrelated callback interfaces in one class and reuses three untyped
 * constructor fields, casting each to the type that the invoked callback needs. The (ConfigCache,
 * ConfigSnapshot) constructor feeds the config success continuation, and the (AppActivity,
 * Boolean, String) constructor feeds the AppLovin initialization listener. The other callbacks
 * read the fields as whatever the primary constructor was given. Calling a callback on an instance
 * built for a different one fails with a ClassCastException from these casts.
 */
package app.sdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.arch.core.util.Function
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import banner.BannerAdController
import banner.BannerAdListener
import ads.InterstitialAdManager
import app.adrevenue.SdkConfig
import app.adrevenue.SingularHolder
import app.config.AppDataFetch
import app.config.ConfigCache
import app.config.ConfigSnapshot
import app.core.TaskContinuation
import app.dispatch.ExceptionMapper
import app.dispatch.SingularInstance
import app.events.EventListener
import app.image.dpToPx
import app.messaging.MessagingServiceBinder
import app.navigation.FragmentCreator
import app.profile.user.UserProfileFragment
import app.search.ui.SearchEventHandler
import logging.ErrorLogger
import app.support.LogDispatcher
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.applovin.impl.tl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.lang.ref.WeakReference

// Shared callback for several unrelated tasks; what the fields hold depends on the constructor used
class SdkInitCallback(
    val paginationScroll: Boolean,
    val scrollAnimated: Any?,
    val offset: Any?
) : FragmentCreator<FragmentFactory, Fragment>,
    Continuation<Int, Any>,
    SuccessContinuation<Void?, ConfigSnapshot>,
    Function<tl, Any?>,
    AppLovinSdk.SdkInitializationListener {

    /**
     * Always sets paginationScroll to true, so then(Void?) always stores the snapshot in the
     * cache; the cache becomes scrollAnimated and the snapshot becomes offset.
     */
    constructor(cache: ConfigCache, snapshot: ConfigSnapshot) : this(
        true,
        cache,
        snapshot
    )

    /**
     * The arguments are reordered: showBanner becomes paginationScroll, chatId becomes
     * scrollAnimated and the activity becomes offset, which is where onSdkInitialized reads them.
     */
    constructor(activity: AppActivity, showBanner: Boolean, chatId: String) : this(
        showBanner,
        chatId,
        activity
    )

    override fun apply(input: tl): Any? {
        // Delegates to a static helper, passing scrollAnimated as the helper's receiver type,
        // offset as a MotionEvent, the flag and the input, and returns the helper's result
        // unchanged.
        return com.applovin.impl.sdk.ad.b_2.Q(
            scrollAnimated as com.applovin.impl.sdk.ad.b_2,
            offset as MotionEvent,
            paginationScroll,
            input
        )
    }

    override fun create(argument: FragmentFactory): Fragment {
        val id = scrollAnimated as String
        val fragment = UserProfileFragment()
        // The profile gets its target from "id", an optional result key from "result_key" (null
        // when offset is null) and the chat-visibility flag from "show_chat".
        fragment.arguments = bundleOf(
            "id" to id,
            "result_key" to (offset as String?),
            "show_chat" to paginationScroll
        )
        return fragment
    }

    /**
     * Runs after a Void task succeeds and always returns an already-completed task holding the
     * snapshot, whether or not it was cached.
     */
    override fun then(result: Void?): Task<ConfigSnapshot> {
        val cache = scrollAnimated as ConfigCache
        val snapshot = offset as ConfigSnapshot
        if (paginationScroll) {
            // Locks on the cache object itself so this write to cachedTask doesn't interleave with
            // other code synchronizing on the same cache; any earlier cached task is replaced by a
            // completed one.
            synchronized(cache) {
                cache.cachedTask = Tasks.forResult(snapshot)
            }
        }
        return Tasks.forResult(snapshot)
    }

    override fun then(task: Task<Int>): Any {
        // Only on Android O or newer, and only when the task result equals 402, does it rebind the
        // messaging service with the stored Context, Intent and flag and chain a TaskContinuation;
        // otherwise the original task is returned. Reading task.result throws if the task failed.
        return if (PlatformVersion.isAtLeastO() && task.result == 402) {
            MessagingServiceBinder.bind(
                scrollAnimated as Context,
                offset as Intent,
                paginationScroll
            ).continueWith(androidx.arch.core.executor.a_2(1), TaskContinuation(4))
        } else {
            task
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val activity = offset as AppActivity
        // Skips every step if the activity was destroyed while the SDK was initializing, so no ads
        // or sessions are bound to a dead activity.
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val manager = activity.adsInterstitialManager as InterstitialAdManager
            // The managers hold the activity only weakly, so a manager that outlives the activity
            // doesn't keep it alive; the retry handlers post to the main thread.
            manager.activityRef = WeakReference(activity)
            manager.retryHandler = Handler(Looper.getMainLooper())
            val interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
            interstitialAd.setListener(manager)
            val logger = ErrorLogger.logger
            logger.logDebug("Ads. Inters Manager has been created. Let's start to load inters...")
            // The listener and ad are in place before loadAd(), so load callbacks reach the
            // manager.
            manager.interstitialAd = interstitialAd
            manager.loadAd()

            val rewardedManager = activity.adsRewardManager
            // The reward callback targets AppActivity.onAddReward on this activity and is handed
            // to the rewarded manager as its rewardCallback.
            val onReward = SearchEventHandler(
                1,
                activity,
                AppActivity::class.java,
                "onAddReward",
                "onAddReward(Lcom/evrevel/love/dating/meet/friends/shared/entity/Reward;)V",
                0,
                5
            )
            rewardedManager.retryHandler = Handler(Looper.getMainLooper())
            rewardedManager.hostRef = WeakReference(activity)
            rewardedManager.rewardCallback = onReward
            val adRewarded = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
            adRewarded.setListener(rewardedManager)
            logger.logDebug("Rewarded. Rewarded Manager has been created. Let's start to load ads...")
            rewardedManager.rewardedAd = adRewarded
            rewardedManager.loadAd()

            val bannerAdManager = activity.adsBannerManager as BannerAdController
            val adView = MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity)
            // The adaptive banner height for this activity is given in dp and converted to pixels
            // for the layout params; the width fills the parent.
            val height = MaxAdFormat.BANNER.getAdaptiveSize(activity).height
            adView.setLayoutParams(
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(height)
                )
            )
            // The custom data comes from the banner controller's ad config payload.
            adView.setCustomData(bannerAdManager.adConfig.buildPayload())
            adView.setExtraParameter("adaptive_banner", "true")
            adView.setListener(BannerAdListener(bannerAdManager))
            logger.logDebug("Ads. Banners manager is created, Let's try to load banners")
            adView.setBackgroundResource(R.color.white_ff)
            adView.loadAd()
            // The controller keeps only a weak reference; the activity holds the strong one in
            // adView.
            bannerAdManager.bannerRef = WeakReference(adView)
            activity.adView = adView

            // The banner loads even when showBanner is false; it is then only hidden with GONE, so
            // it takes no layout space.
            adView.visibility = if (paginationScroll) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val container = activity.binding.adBanner
            // The container is cleared first, so a repeated initialization doesn't stack a second
            // banner.
            container.removeAllViews()
            container.addView(activity.adView)
            val analytics = activity.analytics
            // scrollAnimated holds the chatId from the activity constructor; it is logged as an
            // analytics event and used as Singular's user id.
            val chatId = scrollAnimated as String
            analytics.logEvent(chatId)
            val config = SdkConfig()
            config.userId = chatId
            val intent = activity.intent
            val linkOpened = EventListener(activity, 29)
            // A logger already on the config is kept; LogDispatcher is assigned only when none is
            // set.
            if (config.logger == null) {
                config.logger = LogDispatcher(17)
            }
            config.linkHandler = linkOpened
            config.timeout = 10L
            // The URI is recorded whenever the launch intent carries data, but isDeepLink is set
            // only for ACTION_VIEW. For example, a VIEW intent with a URI sets both, while another
            // action with a URI sets only deepLinkUri.
            if (intent != null) {
                val deepLinkUri = intent.data
                config.deepLinkUri = deepLinkUri
                if (deepLinkUri != null) {
                    val action = intent.action
                    if (Intent.ACTION_VIEW == action) {
                        config.isDeepLink = true
                    }
                }
            }
            val singularLogger = SingularHolder.singularLog
            try {
                // Records whether an instance existed before this call, meaning this is a
                // re-initialization; it must be read before the new instance replaces the old one.
                SingularHolder.initializationProgress = SingularHolder.singularInstance != null

                val singularInstance = SingularInstance.create(activity, config)
                SingularHolder.singularInstance = singularInstance
                // Only on re-initialization with a deep link does it post AppDataFetch to the new
                // instance's own handler.
                if (SingularHolder.initializationProgress &&
                    singularInstance.sdkConfig.deepLinkUri != null) {
                    singularInstance.looperHolder.handler().post(
                        AppDataFetch(singularInstance, 7))
                }
                SingularHolder.mContext = activity.applicationContext
                SingularHolder.helper = config.cookies
            } catch (e: IOException) {
                singularLogger.log("Failed to init() Singular SDK")
                singularLogger.logTrace(ExceptionMapper.stackTrace(e))
                SingularHolder.singularInstance = null
            } catch (e2: RuntimeException) {
                SingularHolder.reportError(e2)
                singularLogger.logTrace(ExceptionMapper.stackTrace(e2))
            }
            // The session is started even after either failure.
            SingularHolder.startSession()
        }
    }



}
