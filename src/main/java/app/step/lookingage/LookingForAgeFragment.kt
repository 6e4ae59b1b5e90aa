package app.step.lookingage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.flow.BaseScreenFragment
import app.myprofile.photos.RangeSliderListener
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.StepViewModel
import app.profile4.AgeRangeBinder
import com.evrevel.love.dating.meet.friends.my.profile.R
import kotlinx.coroutines.flow.map
import R.LifecycleFlowCollector
import sliders.RangeSliderBinding

/**
 * The profile editor's looking-for-age step: the range slider shows the edited profile's age range
 * (AgeRangeBinder) and a released thumb puts the new range in the editor's profile. Its view model
 * is the editor's, whose store this step's parent holds.
 */
class LookingForAgeFragment : BaseScreenFragment(R.layout.layout_range_slider) {

    override val viewModel: StepViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val viewBinding: RangeSliderBinding by FragmentBinder.create(this, ViewBindingFactory(1, 10), DefaultBindingFactory)

    override fun onViewCreatedHook() {
        viewBinding.slider.addOnSliderTouchListener(RangeSliderListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val ages = viewModel.profileState.map { it.lookingFor.age }
        LifecycleFlowCollector(viewLifecycleOwner, ages) { age ->
            @Suppress("UNCHECKED_CAST")
            (AgeRangeBinder(binding, null) as suspend (Any?) -> Unit)(age)
        }
    }
}
