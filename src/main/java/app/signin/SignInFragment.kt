package app.signin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.R
import app.audience.FragmentProvider
import app.di.DependencyProvider
import app.di2.Factory
import app.di2.WorkSchedulerHolder
import app.core2.ErrorToastConfig
import app.flow.BaseStatusBarFragment
import app.navigation.SignInScreensProvider
import app.viewmodel.factory.FactoryProvider
import app.signin.databinding.FragmentSignInBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import R.LifecycleFlowCollector
import di.AppComponent
import di.LazyFactory
import ui.setClickAction
import javax.inject.Provider

/**
 * The sign-in screen: its email and password fields show the presenter's two states, which start
 * from the "email" and "password" arguments, and typing updates them. The sign-in button, on while
 * both fields hold text, signs in; "forgot password" opens password recovery.
 */
class SignInFragment : BaseStatusBarFragment(R.layout.fragment_sign_in) {
    /** The sign-in graph's module holder; it must be set before the presenter is first read. */
    internal lateinit var viewModelFactory: WorkSchedulerHolder

    override val viewModel: SignInPresenter by ViewModelLazy(
        SignInPresenter::class,
        { viewModelStore },
        { FragmentProvider(this, 10).invoke() as ViewModelProvider.Factory },
    )
    private val viewBinding by viewBinding(FragmentSignInBinding::bind)

    override fun createViewBinding(): FragmentSignInBinding = viewBinding

    override fun createAnimatorConfig() = ErrorToastConfig(requireContext())

    /** The sign-in graph from the app component: router, events, context, use case, session, screens. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        val events = FactoryProvider(component, 4)
        val session = FactoryProvider(component, 9)
        viewModelFactory = WorkSchedulerHolder(Factory(ProfileModule(
            FactoryProvider(component, 8), events, Provider { context.applicationContext },
            DependencyProvider(events, session, 6), session, Provider { SignInScreensProvider() },
        )))
    }

    override fun onViewCreatedHook() {
        viewBinding.btnSignIn.setClickAction(true) { viewModel.signIn() }
        viewBinding.btnForgotPassword.setClickAction(true) { viewModel.restorePassword() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // A field is only rewritten when it differs, so typing does not move the cursor.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.primaryState) { email ->
            if (binding.etEmail.text.toString() != email.orEmpty()) binding.etEmail.setText(email)
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.secondaryState) { password ->
            if (binding.etPassword.text.toString() != password.orEmpty()) binding.etPassword.setText(password)
        }
        binding.etEmail.addTextChangedListener { viewModel.primaryState.value = it?.toString() }
        binding.etPassword.addTextChangedListener { viewModel.secondaryState.value = it?.toString() }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.isSignInEnabled) { binding.btnSignIn.isEnabled = it }
    }

    companion object {
        /** Either value may be null; the field then starts empty. */
        @JvmStatic
        fun newInstance(email: String?, password: String?): SignInFragment =
            SignInFragment().apply { arguments = bundleOf("email" to email, "password" to password) }
    }
}
