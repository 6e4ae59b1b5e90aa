package app.data.flow

import app.auth.AuthRemoteSource
import app.photo2.PhotoUrlBuilder
import billing.FlowUseCase
import app.usecase.NoParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.MyProfileManager

class ProfileImageSyncUseCase(
    val imageManager: PhotoUrlBuilder,
    val profileManager: AuthRemoteSource,
    val myProfileManager: MyProfileManager
) : FlowUseCase<NoParams, Unit>() {
    /**
     * Each profile emission triggers a user update with freshly built image JSON; nothing runs
     * until the flow is collected.
     */
    override fun createFlow(params: NoParams): Flow<Unit> = myProfileManager.flow().map { profile ->
        val imageJson = imageManager.getImageJson(profile)
        profileManager.updateUser(imageJson)
    }
}
