/*
 * Shows a read-only profile preview driven by ProfilePreviewViewModel. onAttach must run first,
 * because it injects viewModelFactory, which the viewModels delegate needs. Once the view exists,
 * the close button calls openFlow(true) and the search button calls backClick. Each search click
 * the view model emits pops this fragment from the parent back stack. Each non-null profile state
 * is handed to ProfileDataBinder. Both collectors are given the view lifecycle owner.
 */
package app.profile.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.flow.BaseStatusBarFragment
import app.injection.MyProfileDependencies
import di.LazyFactory
import R.LifecycleFlowCollector
import ui.attachPaddingListener
import ui.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfilePreviewProfileBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ProfilePreviewFragment : BaseStatusBarFragment(R.layout.fragment_my_profile_preview_profile) {

    companion object

    @Inject
    lateinit var viewModelFactory: ProfilePreviewViewModelFactory

    /**
     * This is resolved on first access, so it must come after onAttach has run the injection.
     */
    override val viewModel: ProfilePreviewViewModel by viewModels { viewModelFactory }

    internal val viewBinding by viewBinding(FragmentMyProfilePreviewProfileBinding::bind)

    override fun applyWindowInsets() {
        val binding = viewBinding
        // Insets are applied to the root view by ProfileInsetsListener, which is given both this
        // fragment and its binding.
        requireView().attachPaddingListener(
            ProfileInsetsListener(
                fragment = this,
                binding = binding,
            )
        )
    }

    override fun onViewCreatedHook() {
        val binding = viewBinding
        binding.btnClose.setClickAction(true) {
            viewModel.openFlow(true)
        }

        binding.btnSearch.setClickAction(true) {
            viewModel.backClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dependencies come from an enclosing component that LazyFactory finds for this
        // fragment. They must be available before the screen component can be created.
        val dependencies = LazyFactory.findComponent(this, MyProfileDependencies::class.java)
        // builds the screen's graph and injects viewModelFactory
        DaggerProfilePreviewComponent.factory().create(dependencies).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // backClick emits here and also starts the scope flow. Because of that, the pop and the
        // router call both follow a single click.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.searchClicks.asSharedFlow()) {
            parentFragmentManager.popBackStack()
        }

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.profileState.asStateFlow().filterNotNull(),
            ProfileDataBinder(this)::invoke
        )
    }
}
