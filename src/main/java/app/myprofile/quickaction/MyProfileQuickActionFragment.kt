package app.myprofile.quickaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.di.findComponentDependencies
import app.di.viewBindings
import app.flow.BaseScreenFragment
import app.flow.observe
import ui.setClickAction
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileTabQuickActionBinding
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

/**
 * Collects the view model's action type and three one-shot events, each opening one screen.
 */
class MyProfileQuickActionFragment : BaseScreenFragment(R.layout.fragment_my_profile_tab_quick_action) {

    private val viewBinding by viewBindings(FragmentMyProfileTabQuickActionBinding::bind)

    override val viewModel by viewModels<MyProfileViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onViewCreatedHook() = with(viewBinding) {
        btnAction.setClickAction(true) { onAction() }
    }

    private fun onAction() = with(viewModel) {
        onActionClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so viewModelFactory is set before the lazy viewModel delegate
        // first reads it; an earlier read would fail on the uninitialized lateinit.
        DaggerMyProfileQuickActionComponent.factory()
            .create(findComponentDependencies())
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and a recreated
        // view subscribes again.
        viewModel.typeState.observe(viewLifecycleOwner) { type -> render(type) }
        // These three flows match the SEND, PAY and ADD_CARD_REQUEST types, in that order.
        viewModel.creditsEvents.asSharedFlow().observe(viewLifecycleOwner) { openSend() }
        viewModel.screenEvents.asSharedFlow().observe(viewLifecycleOwner) { openPay() }
        viewModel.navigationEvents2.asSharedFlow().observe(viewLifecycleOwner) { openAddCard() }
    }
}
