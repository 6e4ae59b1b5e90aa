/*
 * Reads the first profile that the profile manager's flow emits and gives the banner and
 * interstitial managers the same enabled flag. The flag is true only when the profile's isAdsOff
 * is false.
 */
package app.zenberel

import adsbanner.AdsBannerManager
import ads.AdsInterstitialManager
import kotlinx.coroutines.flow.firstOrNull
import app.usecase.NoParams
import profile.MyProfileManager
import app.usecase.UseCase

class ZenbeRelController(
    private val profileManager: MyProfileManager,
    private val adsBannerManager: AdsBannerManager,
    private val adsInterstitialManager: AdsInterstitialManager
) : UseCase<NoParams, Unit>(5) {
    override suspend fun execute(params: NoParams) {
        // If the flow completes without emitting, both managers keep their current enabled state.
        val profile = profileManager.flow().firstOrNull() ?: return
        // Ads are shown only to users without premium.
        val adsEnabled = profile.data.isAdsOff.not()
        adsBannerManager.enabled = adsEnabled
        adsInterstitialManager.enabled = adsEnabled
    }
}
