/*
 * Shows the welcome screen with Google, Facebook, sign-up and sign-in buttons, and reacts to
 * events pushed by LoginViewModel. onAttach must run first, because it assigns the factory that
 * the viewModels delegate needs. onViewCreated then collects three view-model flows. Credential
 * requests are answered through CredentialManager and the result is fed back to the view model.
 * Logout events start logInWithFacebook. Login errors open an email dialog whose click listener
 * reports the email back to onEmailConfirmed.
 */
package app.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.credentials.CredentialManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics.AnalyticsEvents
import animation.AnimatorConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import di.LazyFactory
import app.core2.ErrorToastConfig
import app.factory.CreatorFactory
import app.flow.BaseStatusBarFragment
import app.inject.ProviderFactory
import logging.ErrorLogger
import app.providers.DelegateProvider
import R.LifecycleFlowCollector
import ui.linkifyUrls
import ui.openUrl
import ui.setClickAction
import ui.showBannerAd
import app.welcome.component.WelcomeComponent
import app.welcome.databinding.FragmentWelcomeBinding
import app.welcome.provider.ComponentProvider
import kotlinx.coroutines.flow.asSharedFlow
import router.parcel.NavigationRequest
import app.signin.SignInFragment

class WelcomeFragment : BaseStatusBarFragment(R.layout.fragment_welcome) {
    /**
     * Assigned only in onAttach. The lazy viewModels delegate reads this field on first access, so
     * touching viewModel before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel by viewModels<LoginViewModel> {
        viewModelFactory
    }
    private val viewBinding by viewBinding(FragmentWelcomeBinding::bind)

    override fun createViewBinding(): FragmentWelcomeBinding = viewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component =
            LazyFactory.findComponent(this, WelcomeComponent::class.java)
        // All providers wrap the same component and differ only by the index passed in. Some of
        // them are shared between ProviderFactory, DelegateProvider and the supplier below.
        val provider2 = ComponentProvider(component, 2)
        val provider0 = ComponentProvider(component, 0)
        val provider1 = ComponentProvider(component, 1)
        val provider5 = ComponentProvider(component, 5)
        val provider3 = ComponentProvider(component, 3)
        val provider4 = ComponentProvider(component, 4)
        val providerFactory = ProviderFactory(provider0, provider3, provider4, 5)
        val delegateProvider = DelegateProvider(provider4, 17)
        val provider6 = ComponentProvider(component, 6)
        // The factory's map has a single entry, for LoginViewModel, which is the only class the
        // viewModels delegate asks for.
        viewModelFactory =
            CreatorFactory(
                mapOf(
                    LoginViewModel::class.java to
                        ViewModelFactorySupplier(
                            provider2,
                            provider0,
                            provider1,
                            provider5,
                            providerFactory,
                            delegateProvider,
                            provider6,
                            0,
                        ),
                ),
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Binds the view before the base class sets it up
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.credentialRequests.asSharedFlow()) { request ->
            try {
                // getCredential suspends until the credential prompt is answered, and a successful
                // response goes straight to the view model.
                val response =
                    CredentialManager.create(requireContext()).getCredential(requireContext(), request)
                viewModel.handleCredentialResponse(response)
            } catch (e: Exception) {
                // Any exception, including a cancelled prompt, is logged and then reported as a
                // null response. That way the view model gets exactly one handleCredentialResponse
                // call per request either way.
                ErrorLogger.e(e)
                viewModel.handleCredentialResponse(null)
            }
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.logoutEvents.asSharedFlow()) { logInWithFacebook() }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.loginErrors.asSharedFlow()) {
            showEmailDialog(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showEmailDialog(email: String) {
        // If the fragment is already detached, the error is dropped and no dialog appears.
        val context = context ?: return
        val dialog =
            PolyDialogBuilder(context)
                .withMessage(TextProviderImpl(R.string.welcome_welcome))
                .withPositiveButton(TextProviderImpl(R.string.ok))
                .withClickListener(EmailDialogClickListener(this, email))
                .create(5)
        // The builder's result is assumed to be a PolyDialogFragment; any other type makes this
        // cast throw ClassCastException.
        val dialogVM = (dialog as PolyDialogFragment).viewModel as PolyDialogViewModel<Any, Any>
        // Title, subtitle and the cleared back icon are set on the dialog's view model after
        // create and before show. They come on top of the message already given to the builder.
        dialogVM.setTitle(TextProviderImpl(R.string.welcome_alert_title), null)
        dialogVM.setSubtitle2(TextProviderImpl(R.string.welcome_welcome), null)
        dialogVM.setBackIcon(null)
        dialog.show(this)
    }

    override fun onViewCreatedHook() {
        viewBinding.run {
            btnGoogle.setClickAction(true) {
                viewModel.signInWithGoogle()
            }
            btnFacebook.setClickAction(true) {
                viewModel.signInWithFacebook()
            }
            btnSignUp.setClickAction(true) {
                viewModel.signUp()
            }
            // Unlike the other buttons, sign-in is handled here rather than in the view model. It
            // logs the click event, then navigates to the sign_in route, whose lambda builds
            // SignInFragment with both arguments null.
            btnSignIn.setClickAction(true) {
                viewModel.analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_BUTTON_CLICKED, null)
                viewModel.router.navigate(NavigationRequest("sign_in") { SignInFragment.newInstance(null, null) })
            }
            val termsText = getString(R.string.terms_and_privacy_disclaimer)
            // The disclaimer string carries HTML markup. Legacy mode turns it into spans so that
            // linkifyUrls can report each link's target.
            val spanned = HtmlCompat.fromHtml(termsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textTerms.text = spanned
            textTerms.linkifyUrls { link ->
                viewModel.context.run {
                    // Only the two known targets open a page. Any other link value matches no
                    // branch, so the click does nothing.
                    when (link) {
                        "terms_of_use" -> {
                            openUrl("https://app.example/#terms")
                        }
                        "privacy_policy" -> {
                            openUrl("https://app.example/#privacy")
                        }
                    }
                }
            }
        }
    }

    /**
     * The colour is resolved through requireContext on every read, so reading it while the
     * fragment is detached throws IllegalStateException.
     */
    override val backgroundColor: Int get() = ContextCompat.getColor(requireContext(), R.color.background_primary)

    override fun createAnimatorConfig(): AnimatorConfig = ErrorToastConfig(requireContext())

    override val overlayView: View get() = viewBinding.loadingOverlay.root

    override fun trackScreenView() {
        // The screen-view hook here only shows a banner ad; no analytics event is logged from it.
        showBannerAd(8)
    }

    override val isLightStatusBar: Boolean get() = false

    companion object
}
