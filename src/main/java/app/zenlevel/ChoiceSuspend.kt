/*
 * Records a hot (right) or not choice for the current profile. It logs the choice as a swipe or a
 * click, removes the card and moves currentProfile to the next one. It then counts a like or
 * dislike for interstitials and sends the vote.
 */
package app.zenlevel

import app.analytics.AnalyticsEvents
import app.image.removeFromFlowSet
import swipe.Choice
import app.brivofen.BrivoFenParams
import util.AppUtils

internal suspend inline fun BrivoFenViewModel.choose(choice: Choice) {
    val isGood = choice == Choice.Right
    val setBrivoFenParams = BrivoFenParams(currentProfile?.publicId.orEmpty(), isGood)
    val event = if (isGood) AnalyticsEvents.BRIVOFEN_CHOSE_HOT else AnalyticsEvents.BRIVOFEN_CHOSE_NOT
    analytics.logEventWithParams(event, mapOf("option" to (if (wasSwiped) "swipe" else "click")))
    // wasSwiped has to be read by the log above before it is reset here.
    wasSwiped = false
    profilesState.removeFromFlowSet(currentProfile)
    currentProfile = profilesState.value.firstOrNull()
    showCardsLeft()
    if (isGood) {
        userInteractionsManager.onLike()
    } else {
        userInteractionsManager.onDislike()
    }
    AppUtils.handleResponse(setHorOrNotUseCase.invoke(setBrivoFenParams))
}
