/*
 * Runs the consent check (fallback true) and, when true, queues the tracker's campaign name on
 * eventChannel.
 */
package app.home

import app.usecase.DispatcherHolder
import either.asEndOrDefault

internal suspend fun HomeViewModel.consentFlowCoroutine() {
    val result = isConsentFlowEnabledUseUseCase(DispatcherHolder)
    val isConsentFlowReady = result.asEndOrDefault(true)
    if (isConsentFlowReady) {
        eventChannel.send(tracker.getCampaignName())
    }
}
