/*
 * Lets the user pick an age from 18 to 99 in a dropdown and stores it as a birthday in the step
 * view model it shares with its parent fragment. onViewCreatedHook fills the list and installs the
 * tap handler, which writes into savedProfile. onViewCreated collects the non-null profileState
 * for the view's lifecycle and shows that profile's age in the field, so the shown text comes only
 * from that flow.
 */
package app.profile.age

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import app.flow.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.image.durationOfYears
import app.image.minusDuration
import R.LifecycleFlowCollector
import app.profile.StepViewModel
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorAgeBinding
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull

class AgeEditorFragment : BaseScreenFragment(R.layout.fragment_my_profile_editor_age) {
    companion object

    /**
     * The editor's, this step's parent, so the steps share one view model.
     */
    private val stepViewModel: StepViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Hands the base screen the same parent-scoped instance, so both work on one shared state.
     */
    override val viewModel: StepViewModel get() = stepViewModel
    private val binding by viewBinding(FragmentMyProfileEditorAgeBinding::bind)

    /**
     * Assigned in onViewCreatedHook; the tap handler reads the chosen item from it by position.
     */
    private lateinit var adapter: ArrayAdapter<Int>
    
    override fun onViewCreatedHook() {
        // The range is inclusive, so it has 82 entries: position 0 is 18 and the last is 99.
        val range = 18..99
        adapter = ArrayAdapter(requireContext(), R.layout.age_text_view, range.toList())
        binding.ageList.setAdapter(adapter)
        binding.ageList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                val age = adapter.getItem(position) as Int
                val savedProfile = stepViewModel.savedProfile
                // The birthday is the current moment minus the chosen number of years, so picking
                // 30 dates it thirty years before the tap; copy keeps every other field of the
                // profile.
                savedProfile.value = savedProfile.value.copy(birthday = Date().minusDuration(age.durationOfYears()))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once into a local, so the collector lambda keeps this view's binding instead of
        // going back to the delegate on each emission.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        // Null states are dropped, and collection is tied to viewLifecycleOwner.
        LifecycleFlowCollector(viewLifecycleOwner, stepViewModel.profileState.filterNotNull()) { profile ->
            collectProfile(binding, profile)
        }
    }

    /**
     * Runs on each non-null profile emission for as long as the view lifecycle collects.
     */
    private fun collectProfile(binding: FragmentMyProfileEditorAgeBinding, savedProfile: MyProfile) {
        // The current age, as the overview shows it (none when unknown); false keeps the list
        // unfiltered, so a tap opens all the ages.
        binding.ageList.setText(savedProfile.getAge().takeIf { it > 0 }?.toString(), false)
    }
}
