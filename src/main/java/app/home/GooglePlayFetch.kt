package app.home

import app.home.tasks.PushClickId
import app.utils.handleResult

internal suspend fun HomeViewModel.sendPushClickCoroutine() {
    // pushPayload may be null and is wrapped as is.
    val result = sendPushClickUseCase(PushClickId(pushPayload))
    handleResult(result)
}
