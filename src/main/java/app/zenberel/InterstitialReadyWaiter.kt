/*
 * Suspends until the interstitial manager holds an ad whose isReady is true, checking again after
 * each 50 ms pause. A missing ad counts as not ready.
 */
package app.zenberel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Polls until the interstitial ad has finished loading.
suspend fun waitForInterstitialReady(repository: AppSetupTask) {
    while (true) {
        val isAdReady = repository.adsInterstitialManager.interstitialAd?.isReady == true

        if (isAdReady) break
        withContext(Dispatchers.IO) {
            shortDelayTask()
        }
    }
}
