package ads

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Loads and shows the app's interstitial ads; screens ask for one by placement name.
 */
interface AdsInterstitialManager {
    /** While false, no interstitial is shown (e.g. after ads were bought off). */
    var enabled: Boolean

    /** The ad network's interstitial, set once the ad SDK is initialized. */
    val interstitialAd: MaxInterstitialAd?

    fun loadAd()

    /** Suspends until an interstitial is loaded and ready to show; callers bound the wait. */
    suspend fun waitForAdsInterstitialLoaded()

    /** Whether an interstitial was shown for [placement]. */
    suspend fun showInterstitial(placement: String): Boolean
}
