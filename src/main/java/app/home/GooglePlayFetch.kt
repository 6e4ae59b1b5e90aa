/*
 * Sends the push-click use case with pushPayload, then unwraps its result.
 */
package app.home

import app.home.tasks.Params
import either.asEnd

internal suspend fun HomeViewModel.sendPushClickCoroutine() {
    val result = sendPushClickUseCase(Params(pushPayload))
    result.asEnd()
}
