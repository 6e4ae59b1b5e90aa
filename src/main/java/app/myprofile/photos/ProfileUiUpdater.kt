/*
 * Fills the edit screen from one profile data value: the text rows, age, looking-for genders and
 * age, and the slider thumbs. It reads the binding, so it must run while the fragment's view
 * exists.
 */
package app.myprofile.photos

import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import app.image.getThemeName

class ProfileUiUpdater(val fragment: MyProfileEditFragment) : suspend (ProfileData) -> Unit {
    override suspend fun invoke(profileData: ProfileData) {
        val binding = fragment.viewBinding
        binding.soName.value = profileData.raw.name
        val profile = profileData.raw

        binding.soAboutMe.value = profile.aboutMe
        binding.soLocation.value = profile.location
        binding.soGender.value = profile.gender.getThemeName(fragment.requireContext())
        binding.soStatus.value = profileData.relationshipStatus
        binding.soBodyType.value = profileData.bodyType
        binding.soSexuality.value = profileData.sexuality
        binding.soAge.value = profile.getAge().toString()

        val lookingFor = profile.lookingFor
        // Reuses index 4 of OptionClickListener to turn each gender into its display name;
        // joinToString joins the names with ", ".
        val genderLabel = OptionClickListener(fragment, 4)
        binding.soLookingForGenders.value = lookingFor.genders.joinToString { genderLabel(it) as String }
        val age = lookingFor.age
        binding.soLookingForAge.value = age.toString()

        // The min and max become the two slider thumbs, in the same order the slider listener
        // reads them back.
        binding.ageSlider.values = listOf(age.minAge.toFloat(), age.maxAge.toFloat())
    }
}
