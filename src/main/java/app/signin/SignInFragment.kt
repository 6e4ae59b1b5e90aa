package app.signin

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.R
import app.audience.FragmentProvider
import app.di2.WorkSchedulerHolder
import app.flow.BaseStatusBarFragment
import app.signin.databinding.FragmentSignInBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import R.LifecycleFlowCollector

/**
 * The sign-in screen: its email and password fields show the presenter's two states, which start
 * from the "email" and "password" arguments, and typing updates them.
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
    }

    companion object {
        /** Either value may be null; the field then starts empty. */
        @JvmStatic
        fun newInstance(email: String?, password: String?): SignInFragment =
            SignInFragment().apply { arguments = bundleOf("email" to email, "password" to password) }
    }
}
