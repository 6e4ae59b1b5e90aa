/*
 * Sign-up step that edits the email field of a form held in a view model resolved from another
 * store owner. Each keystroke copies the text into formData. A collector tied to the view
 * lifecycle writes formData's email back into the field, skipping text that already matches so the
 * two directions don't feed each other. On resume the field takes focus.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.BaseScreenFragment
import R.LifecycleFlowCollector
import app.flow.BaseViewModel
import app.flows.TransformedFlow
import app.home.tasks.IndexedFlow
import app.audience.FragmentProvider
import app.signup3.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.sign.up.R
import com.evrevel.love.dating.meet.friends.sign.up.databinding.FragmentSignUpEmailBinding

class SignUpEmailFragment : BaseScreenFragment(R.layout.fragment_sign_up_email) {

    /**
     * Store owner, factory and extras all resolve to the parent sign-up screen, whose view model
     * this step shares, and are read only when the view model is first accessed.
     */
    override val viewModel: SignUpViewModel by run {
        // The store owner is resolved lazily, on first access to the view model
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { FragmentProvider(this@SignUpEmailFragment, 4).invoke() as ViewModelStoreOwner }
        ViewModelLazy(
            SignUpViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelFactoryLambda(this@SignUpEmailFragment, ownerLazy),
            ViewModelCreationExtrasLambda(ownerLazy)
        )
    }
    private val viewBinding by viewBinding(FragmentSignUpEmailBinding::bind)

    /**
     * Each text change replaces formData with a copy whose email is the new text, storing null
     * text as an empty string and leaving the other fields as they were.
     */
    override fun onViewCreatedHook() {
        with(viewBinding.etEmail) {

            addTextChangedListener {
                viewModel.formData.value = viewModel.formData.value.copy(email = it?.toString().orEmpty())
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val flow = TransformedFlow(IndexedFlow(viewModel.formData, 11), 11)
        // The equality check keeps setText from firing the text listener again and resetting the
        // cursor when the field already shows the emitted value.
        LifecycleFlowCollector(viewLifecycleOwner, flow) { email ->
            if (binding.etEmail.text.toString() != email) {
                binding.etEmail.setText(email as String?)
            }
        }
    }

    override fun onResume() {
        val binding = viewBinding
        super.onResume()
        // Focus is requested through a post, so it runs after the current resume work has finished
        // instead of during it.
        binding.etEmail.post {
            binding.etEmail.requestFocus()
        }
    }


}
