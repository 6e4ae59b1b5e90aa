/*
 * A screen fragment with a radio group whose changes go to a GenderCheckListener, and which
 * renders profile state into its view binding. The StepViewModel is obtained with
 * FragmentSupplier(this, 1) as its owner producer. onViewCreated takes the binding before calling
 * super. It then wraps profileState in a ChatFlowWrapper and hands that flow to a BindingCollector
 * for the binding.
 */
package app.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.flow.BaseScreenFragment
import app.chats.room.ChatFlowWrapper
import app.flow.BaseViewModel
import R.LifecycleFlowCollector
import app.profile.StepViewModel
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.gender.GenderCheckListener
import app.profile4.FragmentSupplier
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorLookingForGenderBinding

class LookingForGenderFragment :
    BaseScreenFragment(R.layout.fragment_my_profile_editor_looking_for_gender) {

    companion object {
        fun newInstance() = LookingForGenderFragment()
    }

    override val viewModel: StepViewModel by viewModels(ownerProducer = FragmentSupplier(this, 1))

    private val viewBinding: FragmentMyProfileEditorLookingForGenderBinding by FragmentBinder.create(
        this,
        ViewBindingFactory(1, 11),
        DefaultBindingFactory
    )

    override fun onViewCreatedHook() {
        // The listener gets this fragment, so selection handling can reach its members.
        viewBinding.radioGroup.setOnCheckedChangeListener(GenderCheckListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val flow = ChatFlowWrapper(viewModel.profileState, 27)
        // viewLifecycleOwner is the owner whose lifecycle ends at onDestroyView, not when the
        // fragment is destroyed.
        LifecycleFlowCollector(viewLifecycleOwner, flow, BindingCollector(binding))
    }
}
