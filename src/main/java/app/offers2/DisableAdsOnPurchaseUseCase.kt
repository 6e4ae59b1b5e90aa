/*
 * Turns off ads after a purchase, but only while the purchase_disables_ads config flag is true;
 * ResetAdsFlagAction does the reset through this class's public managers.
 */
package app.offers2

import config.ConfigManager
import profile.MyProfileManager as ProfileManager
import adsbanner.AdsBannerManager
import ads.AdsInterstitialManager
import app.coroutines.runSuspendBlock
import app.usecase.EmptyParams
import app.usecase.SuspendUseCase

class DisableAdsOnPurchaseUseCase(
    private val configManager: ConfigManager,
    val profileManager: ProfileManager,
    val adsBannerManager: AdsBannerManager,
    val adsInterstitialManager: AdsInterstitialManager,
) : SuspendUseCase<EmptyParams, Unit>() {
    override suspend fun execute(parameters: EmptyParams) {
        // With the flag off, the call returns and ads stay as they are.
        if (!configManager.getBoolean("purchase_disables_ads")) {
            return
        }

        runSuspendBlock { ResetAdsFlagAction(this@DisableAdsOnPurchaseUseCase).invoke() }
    }
}
