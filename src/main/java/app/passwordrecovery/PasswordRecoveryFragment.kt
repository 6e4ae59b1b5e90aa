/*
 * Password-recovery screen. Every text change in the email field is pushed into the view model's
 * emailFlow. That flow is collected back to enable the send button only for non-blank input, and
 * tapping the button calls resendPassword. Dagger injects viewModelFactory in onAttach, which must
 * happen before the lazily created view model is first touched. The loader layout serves as the
 * overlay view.
 */
package app.passwordrecovery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core2.ErrorToastConfig
import app.flow.BaseStatusBarFragment
import com.evrevel.love.dating.meet.friends.password.recovery.R
import com.evrevel.love.dating.meet.friends.password.recovery.databinding.FragmentPasswordRecoveryBinding
import di.LazyFactory
import di.AppComponent
import kotlinx.coroutines.flow.filterNotNull
import R.LifecycleFlowCollector
import ui.setClickAction
import ui.showBannerAd
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject

class PasswordRecoveryFragment : BaseStatusBarFragment(R.layout.fragment_password_recovery) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(FragmentPasswordRecoveryBinding::bind)
    /**
     * The lambda is evaluated on first access, so it depends on viewModelFactory having been
     * injected in onAttach.
     */
    override val viewModel by viewModels<PasswordRecoveryViewModel> { viewModelFactory }

    override val overlayView: View get() = viewBinding.loaderLayout.root

    override fun onViewCreatedHook() {
        with(viewBinding) {
            btnSendNewPassword.setClickAction(true) {
                viewModel.resendPassword()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        with(viewBinding) {
            // Posting defers the focus request to the view's message queue instead of running it
            // inside onResume.
            etEmail.post { etEmail.requestFocus() }
        }
    }

    override fun createAnimatorConfig() = ErrorToastConfig(requireContext())

    override fun trackScreenView() {
        showBannerAd(8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // A null Editable stores null. The filterNotNull below skips null, so the button keeps
            // its layout default until text first arrives.
            etEmail.doAfterTextChanged { viewModel.emailFlow.value = it?.toString() }

            // Collection follows the view lifecycle. Whitespace-only input such as "  " counts as
            // blank and keeps the button disabled.
            LifecycleFlowCollector(viewLifecycleOwner, viewModel.emailFlow.filterNotNull()) { email ->
                btnSendNewPassword.isEnabled = email.isNotBlank()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The component is created from the AppComponent found for this fragment and then fills
        // this fragment's @Inject fields.
        DaggerPasswordRecoveryComponent.factory()
            .create(LazyFactory.findComponent(this, AppComponent::class.java))
            .inject(this)
    }
}
