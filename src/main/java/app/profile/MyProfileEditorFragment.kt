/*
 * Hosts the multi-step profile editor driven by StepViewModel. onAttach sets the factory that the
 * lazy viewModels delegate reads on first access, so the view model can be used only after attach.
 * onViewCreated binds view-model flows to the step indicator, button states, step container and
 * progress overlay, all scoped to the view lifecycle. onViewCreatedHook wires up the toolbar and
 * four step buttons.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.flow.BaseStatusBarFragment
import app.injection.FactoryHolder
import app.injection.ProfileComponent
import app.injection.ProfileComponentImpl
import app.injection.ProfileDependencies
import app.loading.Loader
import app.loading.LoadingDialog
import app.safety.LoadMode
import app.lifecycle.FlowObserver
import ui.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileEditorBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class MyProfileEditorFragment : BaseStatusBarFragment(R.layout.fragment_my_profile_editor) {

    override val viewModel: StepViewModel by viewModels { viewModelFactory }
    val viewBinding: FragmentMyProfileEditorBinding by viewBinding(FragmentMyProfileEditorBinding::bind)

    private val component: ProfileComponent by lazy { ProfileComponent.create(requireContext()) }

    override fun onViewCreatedHook() {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Every step except the last one.
            stepIndicator.setData(LoadMode.entries.toTypedArray().take(LoadMode.entries.size - 1).map { it.value })
            btnPrev.setClickAction(false, StepClickHandler(this@MyProfileEditorFragment, 0))
            btnSave.setClickAction(true, StepClickHandler(this@MyProfileEditorFragment, 2))
            btnNext.setClickAction(false, StepClickHandler(this@MyProfileEditorFragment, 1))
            btnSearch.setClickAction(true, StepClickHandler(this@MyProfileEditorFragment, 3))
        }
    }

    fun createLoader(): Loader = LoadingDialog(requireContext(), 16)
    override val overlayView: View get() = viewBinding.progressLayout.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading component here runs ProfileComponent.create with the context that was just
        // attached. The cast throws if the component is any other implementation.
        val impl = component as ProfileComponentImpl
        viewModelFactory = FactoryHolder(impl.dependencies.instance as ProfileDependencies)
    }

    /**
     * The viewModels delegate reads this, so touching viewModel before onAttach throws while it is
     * still uninitialized.
     */
    lateinit var viewModelFactory: FactoryHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = viewBinding
        super.onViewCreated(view, savedInstanceState)

        // Next is enabled only while a step has content; the overlay below uses the opposite test.
        val hasContent = viewModel.stepContent.map { it != null }
        FlowObserver(viewLifecycleOwner, hasContent) { layout.btnNext.isEnabled = it }

        // Each step shows its editor in the container.
        FlowObserver(viewLifecycleOwner, viewModel.stepState, StepFragmentSwapper(this))

        val stepIndex = viewModel.stepState.map { it.ordinal }
        FlowObserver(viewLifecycleOwner, stepIndex) { layout.stepIndicator.setStep(it) }

        // The first lambda argument is profileState and the second is savedProfile, whatever the
        // names say. Save is enabled while they differ, and saveProfile copies savedProfile into
        // profileState, which disables it again.
        val hasChanges = combine(viewModel.profileState, viewModel.savedProfile) { saved, edited -> saved != edited }
        FlowObserver(viewLifecycleOwner, hasChanges) { layout.btnSave.isEnabled = it }

        // savedProfile only makes the check run again, and it holds back the first emission until
        // it has a value. Search shows only on the last LoadMode entry.
        val isLastStep = combine(viewModel.stepState, viewModel.savedProfile) { step, _ -> step == LoadMode.entries.last() }
        FlowObserver(viewLifecycleOwner, isLastStep) { layout.btnSearch.isVisible = it }

        val content = viewModel.stepContent
        FlowObserver(viewLifecycleOwner, content) { overlayView.isVisible = it == null }

        val events = viewModel.events.asSharedFlow()
        // Each event pops the back stack, whatever its value.
        FlowObserver(viewLifecycleOwner, events) { parentFragmentManager.popBackStack() }
    }

    companion object {}
}
