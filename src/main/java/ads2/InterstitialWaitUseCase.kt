/*
 * Waits, up to a configured limit in milliseconds, for the interstitial ad to become ready. A zero
 * limit skips waiting, and an ad already ready gets a fixed one-second pause. Otherwise it starts
 * a load and polls readiness every 50 ms until the ad is ready or the timeout ends the wait.
 */
package ads2

import ads.AdsInterstitialManager
import app.usecase.NoParams
import app.usecase.UseCase
import config.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger

class InterstitialWaitUseCase(
    private val configManager: ConfigManager,
    private val adsInterstitialManager: AdsInterstitialManager
) : UseCase<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        try {
            val waitTimeLimit = configManager.getLong("return_inter_wait_time_limit")
            // A negative limit passes this check, and withTimeout then times out at once without
            // calling loadAd.
            if (waitTimeLimit == 0L) {
                ErrorLogger.d("Waiting of Ads Interstitial Manager is not enabled")
                return
            }
            // A null ad counts as not ready.
            val alreadyReady = adsInterstitialManager.interstitialAd?.isReady == true
            if (alreadyReady) {
                ErrorLogger.d("Waiting of Ads Interstitial Manager is already ready")
                delay(1000)
            } else {
                withTimeout(waitTimeLimit) {
                    adsInterstitialManager.loadAd()
                    // Poll until the interstitial reports ready; the surrounding timeout ends the wait
                    while (adsInterstitialManager.interstitialAd?.isReady != true) {
                        withContext(Dispatchers.IO) {
                            delay(50)
                        }
                    }
                }
            }
        } catch (_: TimeoutCancellationException) {
            // Only the timeout is caught and logged, so the caller resumes normally; other
            // exceptions propagate.
            ErrorLogger.d("Waiting of Ads Interstitial Manager is canceled due to timeout")
        }
    }
}
