/*
 * Turns a radio-button choice into a profile update on the owning fragment's view model, casting
 * the owner to the fragment type its kind selects.
 */
package app.profile.gender

import android.widget.RadioGroup
import app.config.Gender
import app.flow.BaseScreenFragment
import com.evrevel.love.dating.meet.friends.R
import app.profile.ui.LookingForGenderFragment

// kind 0 edits the profile's own gender, any other kind edits the genders looked for
internal class GenderCheckListener(
    private val owner: BaseScreenFragment,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (kind) {
            0 -> {
                // If kind 0 is paired with any other owner type, this cast throws
                // ClassCastException.
                val viewModel = (owner as GenderEditorFragment).viewModel
                val gender = when (id) {
                    R.id.radioGenderMan -> Gender.Man
                    R.id.radioGenderWoman -> Gender.Woman
                    else -> throw IllegalArgumentException("Unknown radio button id ($id)")
                }
                // The lambda copies the profile with only gender replaced.
                viewModel.onProfileChanged { copy(gender = gender) }
            }
            else -> {
                val fragment = owner as LookingForGenderFragment
                val viewModel = fragment.viewModel
                val genders = when (id) {
                    R.id.radioGenderWoman -> listOf(Gender.Woman)
                    R.id.radioGenderMan -> listOf(Gender.Man)
                    // The any button stores both genders, Woman first.
                    R.id.radioGenderAny -> listOf(Gender.Woman, Gender.Man)
                    else -> throw IllegalArgumentException("Unknown radio button id ($id)")
                }
                // The nested copy replaces only the genders list inside lookingFor and keeps its
                // other fields.
                viewModel.onProfileChanged {
                    copy(lookingFor = lookingFor.copy(genders = genders))
                }
            }
        }
    }

}
