/*
 * Publishes a loaded profile to the view model's flow, then clears the loading flag.
 */
package my.profile.screen

import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

class ProfileEmitter(
    private val viewModel: MyProfileViewModel
) : suspend (MyProfile) -> Unit {

    override suspend fun invoke(profile: MyProfile) {
        viewModel.profileState.emit(profile)
        // Cleared only after emit, so the profile is already in the flow when loading ends.
        viewModel.loadingState.value = false
    }
}
