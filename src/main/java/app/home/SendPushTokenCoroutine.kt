package app.home

import app.usecase.DispatcherHolder
import app.utils.handleResult

internal suspend fun HomeViewModel.sendPushTokenCoroutine() {
    // The outcome is passed to handleResult, and nothing is returned.
    val result = sendPushTokenUseCase(DispatcherHolder)
    handleResult(result)
}
