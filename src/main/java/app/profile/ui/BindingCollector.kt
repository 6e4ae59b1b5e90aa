package app.profile.ui

import app.config.Gender
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorLookingForGenderBinding

/**
 * Checks the looking-for choice that matches the genders looked for: only women, only men, or
 * both for "any". No genders, or another set, clears the choice.
 */
class BindingCollector(private val binding: FragmentMyProfileEditorLookingForGenderBinding) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val genders = (value as List<*>).toSet()
        val id = when (genders) {
            setOf(Gender.Woman) -> R.id.radioGenderWoman
            setOf(Gender.Man) -> R.id.radioGenderMan
            setOf(Gender.Woman, Gender.Man) -> R.id.radioGenderAny
            else -> -1
        }
        if (binding.radioGroup.checkedRadioButtonId != id) {
            binding.radioGroup.check(id)
        }
    }
}
