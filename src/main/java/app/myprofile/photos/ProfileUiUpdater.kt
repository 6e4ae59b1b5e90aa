package app.myprofile.photos

import com.evrevel.love.dating.meet.friends.my.profile.internal.domain.entity.ProfileData
import labels.getThemeLabel

class ProfileUiUpdater(val fragment: MyProfileEditFragment) : suspend (ProfileData) -> Unit {
    override suspend fun invoke(profileData: ProfileData) {
        val binding = fragment.viewBinding
        binding.soName.setValue(profileData.profile.name)
        val profile = profileData.profile

        binding.soLocation.setValue(profile.location)
        binding.soGender.setValue(getThemeLabel(profile.gender, fragment.requireContext()))
        binding.soStatus.setValue(profileData.relationshipStatus)
        binding.soBodyType.setValue(profileData.bodyType)
        binding.soSexuality.setValue(profileData.sexuality)
        binding.soAge.setValue(profile.getAge().toString())

        val lookingFor = profile.lookingFor
        // Reuses the index 4 label mapping, so genders read the same here as on the gender row.
        val genderLabel = OptionClickListener(fragment, 4)
        // Labels are joined with ", " by default. An empty list shows an empty string.
        binding.soLookingForGenders.setValue(lookingFor.genders.joinToString { genderLabel(it) as String })
        val age = lookingFor.age
        binding.soLookingForAge.setValue(age.toString())

        // Keeps the slider thumbs in sync with the stored range: minimum on the first thumb,
        // maximum on the second.
        binding.ageSlider.values = listOf(age.minAge.toFloat(), age.maxAge.toFloat())
    }
}
