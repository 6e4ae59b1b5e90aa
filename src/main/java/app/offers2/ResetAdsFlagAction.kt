/*
 * Clears the profile's ads flag, then disables banner and interstitial ads through the owner's
 * managers.
 */
package app.offers2

class ResetAdsFlagAction(private val owner: DisableAdsOnPurchaseUseCase) {

    suspend operator fun invoke() {
        owner.profileManager.resetAdsFlag()
        owner.adsBannerManager.disable()
        owner.adsInterstitialManager.enabled = false
    }
}
