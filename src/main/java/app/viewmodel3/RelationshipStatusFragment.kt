package app.viewmodel3

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.databinding.RadioGroupAltBinding
import app.flow.BaseScreenFragment
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.ProfileMoreRelationshipStatus
import app.profile.StepViewModel
import app.profile5.combineState
import app.profile5.launchWhenResumed
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.my.profile.manager.api.entity.MyProfile
import kotlinx.coroutines.flow.onEach
import profile.editor.ProfileOptionListener

/**
 * The relationship status step of the profile editor: the statuses as radio buttons, each tagged
 * with its id, with the edited profile's status checked. It shares the editor's view model.
 */
class RelationshipStatusFragment : BaseScreenFragment(R.layout.radio_group_alt) {

    override val viewModel: StepViewModel by viewModels(ownerProducer = ::requireParentFragment)

    private val viewBinding: RadioGroupAltBinding by FragmentBinder.create(this, ViewBindingFactory(1, 13), DefaultBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        viewModel.relationshipStatus.combineState(viewModel.profileState)
            .onEach { (statuses, profile) -> show(binding, statuses, profile) }
            .launchWhenResumed(viewLifecycleOwner)
    }

    /**
     * The group stays hidden while the statuses load. The check listener is set only after the
     * shown status is checked, so only the user's changes are saved.
     */
    private fun show(binding: RadioGroupAltBinding, statuses: List<ProfileMoreRelationshipStatus>?, profile: MyProfile) {
        val group = binding.rgChoices
        if (statuses == null) {
            group.isVisible = false
            return
        }
        group.setOnCheckedChangeListener(null)
        if (group.childCount == 0) {
            statuses.forEach { status ->
                group.addView(RadioButton(group.context).apply {
                    id = View.generateViewId()
                    tag = status.id
                    text = status.name
                })
            }
        }
        group.isVisible = true
        val checked = (0 until group.childCount).map(group::getChildAt).firstOrNull { it.tag == profile.relationshipStatusId }
        group.check(checked?.id ?: View.NO_ID)
        group.setOnCheckedChangeListener(ProfileOptionListener(binding, this, 1))
    }

    companion object {

        fun fillId(view: View, viewModel: StepViewModel) {
            // The chosen view's tag must be an Int, or the cast throws.
            viewModel.savedProfile.value = viewModel.savedProfile.value.copy(relationshipStatusId = view.tag as Int)
        }
    }
}
