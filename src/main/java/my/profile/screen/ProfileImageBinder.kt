package my.profile.screen

import app.config.Gender
import com.bumptech.glide.Glide
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile

/**
 * Shows the profile's avatar, with the placeholder of its gender while the photo loads or when it
 * has none, and its name. The name is set without waiting for the image.
 */
class ProfileImageBinder(private val fragment: MyProfileFragment) : suspend (MyProfile) -> Unit {
    override suspend fun invoke(profile: MyProfile) {
        val binding = fragment.viewBinding
        val placeholder = when (profile.gender) {
            Gender.Man -> R.drawable.im_avatar_man_placeholder
            Gender.Woman -> R.drawable.im_avatar_woman_placeholder
        }
        Glide.with(fragment).load(profile.photoId).placeholder(placeholder).into(binding.ivAvatar)
        binding.tvName.text = profile.name
    }
}
