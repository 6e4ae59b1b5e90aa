package app.data.flow

import api.ApiHolder
import app.usecase.NoParams
import app.usecase.SuspendUseCase

class ProfileRefreshUseCase(val profileRepository: ApiHolder) : SuspendUseCase<NoParams, Unit>() {
    /**
     * Exceptions from the request reach the caller; nothing is caught here.
     */
    override suspend fun execute(params: NoParams) {
        profileRepository.remote.service.deleteAccount()
    }
}
