/*
 * Hosts the profile account screen. Two throttled buttons send clicks through
 * ProfileButtonClickHandler into the view model, and three view-model event streams are collected
 * against viewLifecycleOwner to show the confirmation, credentials and error dialogs. Logout and
 * deletion start only from the dialogs' callbacks, which run flow classes in the view model.
 * onAttach must set viewModelFactory before viewModel is first read, because the lazy reads that
 * lateinit field when it creates the view model.
 */
package myprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.flow.BaseStatusBarFragment
import com.evrevel.love.dating.meet.friends.my.profile.R
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentMyProfileAccountBinding
import di.LazyFactory
import di.AppComponent
import kotlinx.coroutines.flow.asSharedFlow
import R.LifecycleFlowCollector
import R.ViewUtils
import app.injection.CreatorsModule
import initializer.InitializerFactory

class MyProfileFragment : BaseStatusBarFragment(R.layout.fragment_my_profile_account) {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * ViewModelLazy creates the view model on first access from this fragment's ViewModelStore.
     * Its factory lambda reads viewModelFactory only then, so reading viewModel before onAttach
     * fails on the uninitialized lateinit.
     */
    override val viewModel: MyProfileViewModel by run {
        // The owner is the fragment itself, so this lazy only defers handing it over; NONE skips
        // locking, since access is expected on the main thread.
        val storeOwnerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            MyProfileViewModel::class,
            { storeOwnerLazy.value.viewModelStore },
            { viewModelFactory },
            ViewModelCreationExtrasProvider(storeOwnerLazy = storeOwnerLazy)
        )
    }
    private val viewBinding by viewBinding { fragment: MyProfileFragment ->
        FragmentMyProfileAccountBinding.bind(fragment.requireView())
    }

    override fun onViewCreatedHook() {
        viewBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        val logoutButton = viewBinding.btnLogout
        // Action 0 starts the logout path: the credentials check, then either the credentials
        // dialog or the exit confirmation.
        ViewUtils.setClickAction(view = logoutButton, withThrottling = true, action = ProfileButtonClickHandler(action = 0, fragment = this))
        val deleteButton = viewBinding.btnDeleteAccount
        // Action 1 logs the delete click and shows the error dialog, whose positive callback is
        // what actually runs DeleteAccountFlow.
        ViewUtils.setClickAction(view = deleteButton, withThrottling = true, action = ProfileButtonClickHandler(action = 1, fragment = this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Each collector is tied to viewLifecycleOwner rather than the fragment, so it is bound to
        // the current view and is set up again when the view is recreated.
        val showConfirmationFlow = viewModel.showConfirmationEvents.asSharedFlow()
        LifecycleFlowCollector(viewLifecycleOwner, showConfirmationFlow, ShowConfirmationDialog(fragment = this))
        val showCredentialsFlow = viewModel.showCredentialsEvents.asSharedFlow()
        LifecycleFlowCollector(viewLifecycleOwner, showCredentialsFlow, ShowLogoutCredentialsDialog(fragment = this))
        val showErrorFlow = viewModel.showErrorEvents.asSharedFlow()
        LifecycleFlowCollector(viewLifecycleOwner, showErrorFlow, ShowErrorDialog(fragment = this))
    }

    override val overlayView: View
        get() = viewBinding.overlay.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        // Creators are rebuilt from the app component on every attach, and the result serves as
        // the ViewModelProvider.Factory.
        val resultMap = CreatorsModule(InitializerFactory(25), component)
        val providerMap = resultMap.createCreators()
        viewModelFactory = providerMap
    }
}
