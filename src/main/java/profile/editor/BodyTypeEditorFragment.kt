/*
 * Shows a radio group of body-type options and writes the chosen option's id into the saved
 * profile of a StepViewModel taken from the parent fragment. Profile state and the non-null body
 * type are combined through ProfileState.mapBodyType, and each result is rendered by toView. On
 * Data, the buttons are built once, and the current id is checked while no listener is attached.
 * Then a ProfileOptionListener with choice 0 is attached, which calls back into fillId with the
 * checked button.
 */
package profile.editor

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.flow.BaseScreenFragment
import app.databinding.FragmentMyProfileEditorBodyTypeBinding
import R.LifecycleFlowCollector
import app.profile.StepViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.my.profile.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal class BodyTypeEditorFragment : BaseScreenFragment(R.layout.fragment_my_profile_editor_body_type) {

    /**
     * Scoped to the parent fragment, so this editor reads and writes the same StepViewModel
     * instance as other users of that parent.
     */
    override val viewModel: StepViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val viewBinding by viewBinding(FragmentMyProfileEditorBodyTypeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the views before the base class sets up the screen.
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Nothing is rendered until both flows have emitted, null body types are skipped, and
        // after that a new value from either flow yields a fresh mapBodyType result.
        val bodyTypeState = viewModel.profileState.combine(
            viewModel.bodyType.filterNotNull(),
            ProfileState.Companion::mapBodyType
        )
        // Collects the state while the view lifecycle is alive.
        LifecycleFlowCollector(viewLifecycleOwner, bodyTypeState, ::toView)
    }

    private fun toView(state: BodyTypeState): Unit = viewBinding.run {
        when (state) {
            is Loading -> rgEditor.isVisible = false
            is Data -> rgEditor.also {
                // Detached first so the programmatic check below does not reach
                // ProfileOptionListener and write back into the saved profile.
                it.setOnCheckedChangeListener(null)
                root.requestLayoutTransition(it, FADE)
                it.isVisible = true
                // The options, once: each button's id and tag are its body type's id.
                if (it.childCount == 0) {
                    state.bodyTypes.forEach { type ->
                        it.addView(RadioButton(it.context).apply { id = type.id; tag = type.id; text = type.name })
                    }
                }
                // A null id becomes 0, which clears the previous check and checks a button only if
                // some body type has id 0.
                it.check(state.bodyTypeId ?: 0)
                // Reattached after check, so only user selections reach it; choice 0 routes them
                // back to this class's fillId.
                it.setOnCheckedChangeListener(ProfileOptionListener(this@BodyTypeEditorFragment.viewBinding, this@BodyTypeEditorFragment, 0))
            }
        }
    }

    internal companion object {

        fun fillId(view: View, viewModel: StepViewModel) {
            // Relies on the Int tag set when the buttons were created; any other tag makes this
            // cast throw.
            val bodyTypeId = view.tag as Int
            // Replaces the saved profile with a copy differing only in bodyTypeId.
            viewModel.savedProfile.value = viewModel.savedProfile.value.copy(bodyTypeId = bodyTypeId)
        }
    }
}
