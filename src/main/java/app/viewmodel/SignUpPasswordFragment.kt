/*
 * Password step of sign-up that shares SignUpViewModel with its parent screen. Typing in
 * etPassword goes to a TextFieldWatcher, while the view model's formData and progress flows are
 * collected back into the binding against the view lifecycle. On every resume an ActionRunnable is
 * posted to the password field.
 */
package app.viewmodel

import addcredits2.SwitchCollector
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.audience.FragmentBindingFactory
import app.audience.FragmentProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.BaseScreenFragment
import app.binding.defaults.DefaultBindingFactory
import R.LifecycleFlowCollector
import app.ui.binding2.PasswordComplexityBinding
import app.flow.BaseViewModel
import app.home.tasks.IndexedFlow
import app.signup.ActionRunnable
import app.signup.TextFieldWatcher
import app.signup3.SignUpViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import app.binding.FragmentBinder

class SignUpPasswordFragment : BaseScreenFragment(2131558521) {

    override fun onViewCreatedHook() {
        viewBinding
            .etPassword.addTextChangedListener(TextFieldWatcher(this, 1))
    }

    override val viewModel: SignUpViewModel
        get() = _viewModel

    /**
     * The binding is read before super.onResume. The action is posted to the field, so it runs
     * later on the UI thread rather than inside onResume.
     */
    override fun onResume() {
        val binding = viewBinding
        super.onResume()
        binding.etPassword.post(ActionRunnable(binding, 3))
    }

    /**
     * Both collectors get viewLifecycleOwner, not the fragment itself. formData passes through
     * SwitchCollector and IndexedFlow before TextUpdateCoroutine receives it, and progress is read
     * as a StateFlow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(
            flow = IndexedFlow(SwitchCollector(_viewModel.formData, 12) as Flow<Any?>, 11),
            lifecycleOwner = viewLifecycleOwner,
            callback = TextUpdateCoroutine(binding, null) as suspend (Any?) -> Unit
        )

        LifecycleFlowCollector(
            flow = _viewModel.progress.asStateFlow(),
            lifecycleOwner = viewLifecycleOwner,
            callback = ProgressCoroutine(binding, null) as suspend (Int) -> Unit
        )
    }

    companion object

    /**
     * Scoped to the parent sign-up screen, whose view model this step shares.
     */
    private val _viewModel: SignUpViewModel by viewModels(ownerProducer = { FragmentProvider(this, 8).invoke() as ViewModelStoreOwner })

    /**
     * Resolved through FragmentBinder for this fragment; each lifecycle method reads it into a
     * local before calling super.
     */
    private val viewBinding: PasswordComplexityBinding by FragmentBinder.create(this@SignUpPasswordFragment, FragmentBindingFactory(1, 8), DefaultBindingFactory)
}
