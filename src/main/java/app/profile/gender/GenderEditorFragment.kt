/*
 * Edits the profile's own gender through a radio group tied both ways to a StepViewModel. Taps go
 * through GenderCheckListener into the view model. Gender values from the view model's profile
 * state are checked back into the group for as long as the view lifecycle lasts.
 */
package app.profile.gender

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.audience.FragmentProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import R.LifecycleFlowCollector
import app.config.Gender
import app.profile.StepViewModel
import com.evrevel.love.dating.meet.friends.R
import app.flow.BaseScreenFragment
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorGenderBinding
import kotlinx.coroutines.flow.map

internal class GenderEditorFragment : BaseScreenFragment(R.layout.fragment_my_profile_editor_gender) {

    /**
     * The view model lives in whatever FragmentProvider returns for this fragment, and the cast
     * fails if that is not a ViewModelStoreOwner.
     */
    override val viewModel: StepViewModel by viewModels(ownerProducer = { FragmentProvider(this, 27)() as ViewModelStoreOwner })
    private val viewBinding by viewBinding(FragmentMyProfileEditorGenderBinding::bind)

    override fun onViewCreatedHook() {
        // Kind 0 makes the listener write the profile's own gender rather than the looked-for
        // genders.
        viewBinding.radioGroup.setOnCheckedChangeListener(GenderCheckListener(this, kind = 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.profileState.map { state -> state.gender },
        ) { gender ->
            binding.radioGroup.check(when (gender) {
                Gender.Man -> R.id.radioGenderMan
                Gender.Woman -> R.id.radioGenderWoman
                // A null gender passes View.NO_ID, which makes the RadioGroup clear its selection.
                null -> View.NO_ID
            })
        }
    }

    companion object

}
