package app.data.flow

import app.auth.AuthRemoteSource
import app.photo2.PhotoUrlBuilder
import billing.FlowUseCase
import app.usecase.NoParams
import flow.collect.TransformFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.MyProfileManager
import profiledata.ProfileDataProvider

class ProfileImageSyncUseCase(
    val imageManager: PhotoUrlBuilder,
    val profileManager: AuthRemoteSource,
    val myProfileManager: MyProfileManager
) : FlowUseCase<NoParams, Any?>(), ProfileDataProvider {
    override val profileLoader get() = profileManager
    override val photoUrls get() = imageManager

    /**
     * Each profile emission loads the profile's public page and emits it as ProfileData, with
     * its photos' URLs built (TransformFlow kind 3); nothing runs until the flow is collected.
     */
    override fun createFlow(params: NoParams): Flow<Any?> = TransformFlow(3, myProfileManager.flow(), this)
}
