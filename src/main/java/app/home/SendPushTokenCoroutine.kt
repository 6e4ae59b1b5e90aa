package app.home

import app.usecase.DispatcherHolder
import either.asEnd

internal suspend fun HomeViewModel.sendPushTokenCoroutine() {
    // A failure is thrown to the launching scope; nothing is returned.
    val result = sendPushTokenUseCase(DispatcherHolder)
    result.asEnd()
}
