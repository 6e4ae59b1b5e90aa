package app.home

import app.usecase.DispatcherHolder
import app.utils.getOrDefault

internal suspend fun HomeViewModel.consentFlowCoroutine() {
    val result = isConsentFlowEnabledUseUseCase(DispatcherHolder)
    // A failed check counts as true, so the campaign name is still sent.
    val isConsentFlowReady = getOrDefault(result, true)
    if (isConsentFlowReady) {
        eventChannel.send(tracker.getCampaignName())
    }
}
