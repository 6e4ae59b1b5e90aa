/*
 * Profile editor step for picking a sexuality, which shares StepViewModel with its parent
 * fragment. Once the view exists, it feeds the combined sexuality and profile state to
 * SexualityCallback while resumed. fillId stores a chosen view's tag.
 */
package app.profile5

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.flow.BaseScreenFragment
import app.flow.BaseViewModel
import app.profile.StepViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorSexualityBinding
import kotlinx.coroutines.flow.onEach

class SexualityEditorFragment : BaseScreenFragment(R.layout.radio_group_other){

    /**
     * The view model is scoped to the parent fragment, so this screen uses the parent's instance.
     * requireParentFragment throws if there is no parent.
     */
    private val vm by viewModels<StepViewModel>(ownerProducer = ::requireParentFragment)

    override val viewModel: StepViewModel
        get() = vm

    internal val viewBinding: FragmentMyProfileEditorSexualityBinding by viewBinding(FragmentMyProfileEditorSexualityBinding::bind)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // resolve the binding before calling the base implementation
        val binding = viewBinding
        super.onViewCreated(view, bundle)

        vm.sexuality.combineState(vm.profileState).onEach(
            SexualityCallback(this)
        ).launchWhenResumed(viewLifecycleOwner)
    }

    companion object {

        fun fillId(view: View, viewModel: StepViewModel) {
            // view.tag must hold an Int or the cast throws. copy keeps every other saved field
            // unchanged.
            viewModel.savedProfile.value = viewModel.savedProfile.value.copy(sexualityId = view.tag as Int)
        }
    }

}
