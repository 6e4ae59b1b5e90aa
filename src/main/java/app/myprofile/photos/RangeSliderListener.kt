/*
 * Saves a range slider's chosen age range when the user lifts their finger. Index 0 sends the
 * range to the profile edit view model; any other index writes it into a copy of a step view
 * model's saved profile.
 */
package app.myprofile.photos

import app.flow.BaseScreenFragment
import app.flow.launchSafely
import app.profile.StepViewModel
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import com.google.android.material.slider.RangeSlider

class RangeSliderListener(val owner: BaseScreenFragment, val index: Int) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {}

    override fun onStopTrackingTouch(slider: RangeSlider) {
        if (index == 0) {
            // The owner must be a MyProfileEditFragment here, or the cast throws.
            val viewModel = (owner as MyProfileEditFragment).viewModel
            val values = slider.values.map { it.toInt() }
            viewModel.launchSafely(block = AgeRangeSaver(viewModel, values))
            return
        }

        val viewModel = owner.viewModel as StepViewModel
        val values = slider.values.map { it.toInt() }
        val savedProfile = viewModel.savedProfile
        val currentProfile = savedProfile.value
        // Builds new profile and looking-for copies instead of mutating them, so savedProfile
        // receives a new value.
        savedProfile.value = currentProfile.copy(
            lookingFor = currentProfile.lookingFor.copy(
                age = MyProfile.LookingFor.Age(values[0], values[1])
            )
        )
    }
}
