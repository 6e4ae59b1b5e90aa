/*
 * Shows the interstitial tagged brivofen_filter through the view model's interaction manager,
 * which must be an InterstitialAdManager for the cast to succeed.
 */
package app.zenlevel

import ads.InterstitialAdManager

class BrivoFenFilterCoroutine(
    private val brivoFenViewModel: BrivoFenViewModel,
) {
    suspend operator fun invoke() {
        (brivoFenViewModel.userInteractionsManager.interstitialAdManager as InterstitialAdManager)
            .showInterstitial("brivofen_filter")
    }
}
