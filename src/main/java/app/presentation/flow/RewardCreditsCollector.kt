/*
 * Handles a credit reward: sends the amount with the AdsReward placement, tracks it with a counter
 * launched on the user properties manager, then queues the event on commands.
 */
package app.presentation.flow

import analytics.ProfileSettingsViewModel
import analytics.CreditsRewardedCounter
import app.config.RewardCredits
import ads.AdsPlacement

class RewardCreditsCollector(
    private val viewModel: MainViewModel,
    val event: RewardCredits
) {
    suspend fun collect() {
        val credits = event.credits
        viewModel.creditsManager.sendValue(credits, AdsPlacement.AdsReward)
        viewModel.userPropertiesManager.launchCoroutine {
            CreditsRewardedCounter(credits, viewModel.userPropertiesManager as ProfileSettingsViewModel).track()
        }
        viewModel.commands.send(event)
    }
}
