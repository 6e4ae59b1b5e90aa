/*
 * Keeps three separate in-memory counters, for dislikes, likes and user page views. Each time a
 * counter reaches a multiple of its remote config threshold, it asks the ad manager to show an
 * interstitial. Counters are never reset, so with a threshold of 3 ads show at 3, 6, 9 and so on.
 */
package app.interstitial

import ads.AdsInterstitialManager
import config.ConfigManager

/** Counts user actions and decides when to show interstitial ads. */
class InterstitialCounter(
    private val remoteConfig: ConfigManager,
    private val interstitialShower: AdsInterstitialManager
) {
    /** The manager that shows the interstitials counted here. */
    val interstitialAdManager: AdsInterstitialManager get() = interstitialShower

    var likeCount = 0
    var dislikeCount = 0
    var userPageCount = 0

    suspend fun onDislike() {
        dislikeCount++
        val threshold = remoteConfig.getLong("brivofen_dislike_count_before_inter").toInt()
        if (dislikeCount % threshold == 0) {
            interstitialShower.showInterstitial("brivofen_dislike")
        }
    }

    suspend fun onLike() {
        likeCount++
        val threshold = remoteConfig.getLong("brivofen_like_count_before_inter").toInt()
        if (likeCount % threshold == 0) {
            interstitialShower.showInterstitial("brivofen_like")
        }
    }

    suspend fun onUserPage() {
        userPageCount++
        val threshold = remoteConfig.getLong("user_page_count_before_inter").toInt()
        if (userPageCount % threshold == 0) {
            interstitialShower.showInterstitial("user_page")
        }
    }
}
