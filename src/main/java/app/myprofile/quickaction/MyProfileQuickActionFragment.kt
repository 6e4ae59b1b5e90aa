/*
 * Shows one button whose label follows the quick-action type that the pager passes in the
 * arguments. A tap goes to MyProfileViewModel, which either navigates on its own or emits on one
 * of three event flows. The fragment collects those flows for as long as its view lives and
 * answers each one with an alert dialog. onAttach must assign viewModelFactory before anything
 * touches viewModel.
 */
package app.myprofile.quickaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import app.data.flow.CoinsBuyScreenConfigUseCase
import app.offers2.CoinPacksProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import di.AppComponentImpl
import di.LazyFactory
import app.flow.BaseScreenFragment
import R.LifecycleFlowCollector
import ui.setClickAction
import com.evrevel.love.dating.meet.friends.my.profile.R
import com.evrevel.love.dating.meet.friends.my.profile.databinding.FragmentMyProfileTabQuickActionBinding
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MyProfileQuickActionFragment : BaseScreenFragment(R.layout.fragment_my_profile_tab_quick_action) {

    /**
     * Bound from the fragment's root view with the generated bind function, so it should be read
     * only while that view exists.
     */
    private val viewBinding by viewBinding(FragmentMyProfileTabQuickActionBinding::bind)

    /**
     * Scoped to this fragment, so the instance and its typeState outlive a configuration change
     * and the factory is used only when no instance exists yet.
     */
    override val viewModel by viewModels<MyProfileViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreatedHook(): Unit = with(viewBinding) {
        btnAction.setClickAction(true) { onAction() }
    }

    private fun onAction() = with(viewModel) {
        onActionClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is built in onAttach so viewModelFactory is set before the lazy viewModel
        // delegate first reads it; an earlier read would fail on the uninitialized lateinit.
        val component = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        // The page's action type comes from the pager under "type".
        val type = ProfileQuickActionType.valueOf(requireNotNull(requireArguments().getString("type")))
        val configManager = component.configManager()
        // One configManager feeds both the coin-pack provider and the buy-screen use case, and the
        // initializer runs each time a new view model is created.
        viewModelFactory = androidx.lifecycle.viewmodel.viewModelFactory {
            initializer {
                MyProfileViewModel(component.router(), type, MyProfileScreensProvider(CoinPacksProvider(configManager)), CoinsBuyScreenConfigUseCase(configManager))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        // typeState is a StateFlow, so a new collector gets its current value at once and the
        // label is set again each time the view is created.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.typeState) { type -> render(type) }
        // The flows map across differently than their names suggest: creditsEvents is emitted for
        // SEND, screenEvents for PAY and navigationEvents2 for ADD_CARD_REQUEST. They replay
        // nothing, so an event emitted while no collector is active is never delivered later.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.creditsEvents.asSharedFlow()) { openSend() }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.screenEvents.asSharedFlow()) { openPay() }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.navigationEvents2.asSharedFlow()) { openAddCard() }
    }

    /** The button names the page's action. */
    private fun render(type: ProfileQuickActionType) {
        viewBinding.btnAction.setText(labelOf(type))
    }

    /**
     * The when covers all four constants without an else, so adding a constant stops compilation
     * until it gets a label here.
     */
    private fun labelOf(type: ProfileQuickActionType): Int = when (type) {
        ProfileQuickActionType.AddCredits -> R.string.quick_action_add_credits
        ProfileQuickActionType.ADD_CARD_REQUEST -> R.string.quick_action_add_card
        ProfileQuickActionType.PAY -> R.string.quick_action_pay
        ProfileQuickActionType.SEND -> R.string.quick_action_send
    }

    // The app has no screens of its own for sending, paying or adding a card: each opens a dialog
    // that names the action and says it is not available yet.
    private fun openSend() = openUnavailable(ProfileQuickActionType.SEND)

    private fun openPay() = openUnavailable(ProfileQuickActionType.PAY)

    private fun openAddCard() = openUnavailable(ProfileQuickActionType.ADD_CARD_REQUEST)

    /**
     * The title reuses the button label for the type, and the OK button has no listener, so it
     * only dismisses the dialog; requireContext throws if the fragment is detached.
     */
    private fun openUnavailable(type: ProfileQuickActionType) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(labelOf(type))
            .setMessage(R.string.quick_action_unavailable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
