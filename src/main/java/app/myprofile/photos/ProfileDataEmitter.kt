/*
 * Suspend callback that forwards each received profile data value to the view model's profileState
 * flow.
 */
package app.myprofile.photos

import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData

class ProfileDataEmitter(val viewModel: MyProfilePhotosViewModel) : suspend (ProfileData) -> Unit {
    override suspend fun invoke(profileData: ProfileData) {
        viewModel.profileState.emit(profileData)
    }
}
