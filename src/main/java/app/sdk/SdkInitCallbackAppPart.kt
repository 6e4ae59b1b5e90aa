/*
 * Wires a user profile screen and the ad SDK's startup into one callback object, whose three
 * fields are read as different types by each role. As a fragment creator it builds a
 * UserProfileFragment from the fields set by the primary constructor. As the AppLovin init
 * listener it needs the secondary constructor, which puts the activity in offset, the chat id in
 * scrollAnimated and the banner flag in paginationScroll. It then attaches the interstitial,
 * rewarded and banner managers to that activity, starts their loads, and starts the attribution
 * SDK with the launch intent's link.
 */
package app.sdk

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import banner.BannerAdController
import banner.BannerAdListener
import ads.InterstitialAdManager
import app.adrevenue.AdRevenue
import app.adrevenue.SdkConfig
import app.events.EventListener
import app.image.dpToPx
import app.navigation.FragmentCreator
import app.profile.user.UserProfileFragment
import logging.ErrorLogger
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import java.lang.ref.WeakReference

// Shared callback for several unrelated tasks; what the fields hold depends on the constructor used
class SdkInitCallback(
    val paginationScroll: Boolean,
    val scrollAnimated: Any?,
    val offset: Any?
) : FragmentCreator<FragmentFactory, Fragment>,
    AppLovinSdk.SdkInitializationListener {

    // Roles that were library internals merged in are dropped: AppLovin's ad touch handler (apply),
    // Firebase Remote Config's cached-snapshot continuation and Firebase Messaging's service rebind.

    constructor(activity: AppActivity, showBanner: Boolean, chatId: String) : this(
        showBanner,
        chatId,
        activity
    )

    /**
     * Expects the primary constructor: scrollAnimated must be the user id String and offset a
     * String or null, or the casts throw ClassCastException; paginationScroll becomes "show_chat".
     */
    override fun create(argument: FragmentFactory): Fragment {
        val id = scrollAnimated as String
        val fragment = UserProfileFragment()
        fragment.arguments = bundleOf(
            "id" to id,
            "result_key" to (offset as String?),
            "show_chat" to paginationScroll
        )
        return fragment
    }

    /**
     * Works only on an object built by the secondary constructor, since offset is cast to
     * AppActivity and scrollAnimated to String.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val activity = offset as AppActivity
        // A destroyed activity gets no ads and no attribution setup at all.
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val manager = activity.adsInterstitialManager as InterstitialAdManager
            // The managers hold the activity weakly, so they do not keep a finished activity from
            // being collected.
            manager.activityRef = WeakReference(activity)
            manager.retryHandler = Handler(Looper.getMainLooper())
            val interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
            // The listener is attached before loadAd, so the manager receives the callbacks of
            // this first load.
            interstitialAd.setListener(manager)
            val logger = ErrorLogger.logger
            logger.logDebug("Ads. Inters Manager has been created. Let's start to load inters...")
            manager.interstitialAd = interstitialAd
            manager.loadAd()

            val rewardedManager = activity.adsRewardManager
            val onReward = activity::onAddReward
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
            // The adaptive banner height is given in dp and turned into pixels for the layout
            // params.
            val height = MaxAdFormat.BANNER.getAdaptiveSize(activity).height
            adView.setLayoutParams(
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(height)
                )
            )
            adView.setCustomData(bannerAdManager.adConfig.buildPayload())
            adView.setExtraParameter("adaptive_banner", "true")
            adView.setListener(BannerAdListener(bannerAdManager))
            logger.logDebug("Ads. Banners manager is created, Let's try to load banners")
            adView.setBackgroundResource(R.color.white_ff)
            adView.loadAd()
            // Like the other managers, the banner manager keeps only a weak reference to its view.
            bannerAdManager.bannerRef = WeakReference(adView)
            activity.adView = adView

            // Here paginationScroll carries the showBanner argument; a hidden banner is still
            // loaded and added to the container.
            adView.visibility = if (paginationScroll) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val container = activity.binding.adBanner
            // Clearing the container first keeps a repeated init from stacking a second banner.
            container.removeAllViews()
            container.addView(activity.adView)
            val analytics = activity.analytics
            val chatId = scrollAnimated as String
            analytics.logEvent(chatId)
            val config = SdkConfig()
            // The chat id string is both logged as the event and set as the SDK's user id.
            config.userId = chatId
            val intent = activity.intent
            val linkOpened = LinkOpenedHandler(activity)
            config.linkHandler = linkOpened
            config.timeout = 10L
            // The link is kept whenever the intent has data, but marked as a deep link only for
            // ACTION_VIEW; a launcher intent with no data leaves both unset.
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
            // The SDK's own start (its holder, instance, link replay and session) was inlined here;
            // the SDK is a stand-in, whose init only logs.
            AdRevenue.init(activity, config)
        }
    }
}
