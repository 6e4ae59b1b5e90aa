/*
 * Fills the preview fragment's view binding from one ProfileData. Name and age are always set,
 * while about-me, location, sexuality and relationship groups show only when their text is
 * non-empty. The fragment passes invoke as the collector of its non-null profile state, so the
 * whole view is rebound for each new value.
 */
package app.profile.preview

import android.view.View
import app.image.getThemeName
import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData

class ProfileDataBinder(
    private val fragment: ProfilePreviewFragment
) {
    suspend operator fun invoke(
        data: ProfileData
    ) {
        with(fragment) {
            val binding = viewBinding
            binding.tvName.text = data.profile.name
            binding.tvAge.text = data.profile.getAge().toString()
            binding.gAboutMe.visibility = if (!data.profile.aboutMe.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvAboutMe.text = data.profile.aboutMe.orEmpty()
            // Each gender is mapped to its theme name and joined with the default ", " separator.
            // Two genders "Men" and "Women" with an age that renders as 25-30 give "Men, Women,
            // 25-30".
            val lookingList =
                data.profile.lookingFor.genders.joinToString(transform = {
                    it.getThemeName(requireContext())
                })
            binding.tvLookingFor.text = lookingList + ", " + data.profile.lookingFor.age
            binding.gLocation.visibility = if (!data.profile.location.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvLocation.text = data.profile.location
            binding.gSexuality.visibility = if (!data.sexuality.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvSexuality.text = data.sexuality
            binding.gRelation.visibility = if (!data.relationshipStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvRelation.text = data.relationshipStatus
            // Visibility depends on the raw list, but setData receives the list with nulls
            // removed.
            binding.photos.visibility = if (data.photos.isEmpty()) View.GONE else View.VISIBLE
            binding.photos.setData(data.photos.filterNotNull())
        }
    }
}
