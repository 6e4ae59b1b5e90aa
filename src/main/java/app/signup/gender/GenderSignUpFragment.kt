/*
 * Shows the form's gender as two radio buttons, which are set from formData, and hands a tap on
 * either button to the view model.
 */
package app.signup.gender

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.audience.FragmentProvider
import app.config.Gender
import app.flow.BaseScreenFragment
import app.signup3.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.sign.up.R
import com.evrevel.love.dating.meet.friends.sign.up.databinding.FragmentSignUpGenderBinding
import R.LifecycleFlowCollector

/**
 * The gender step of the sign-up form. It shares the sign-up screen's view model (its parent's
 * store), shows the form's gender and writes the chosen one back.
 */
class GenderSignUpFragment : BaseScreenFragment(R.layout.fragment_sign_up_gender) {

    /**
     * The store owner comes from FragmentProvider kind 5 and is read lazily, when the view model
     * is first used, not at construction.
     */
    override val viewModel: SignUpViewModel by viewModels(
        ownerProducer = { FragmentProvider(this, 5).invoke() as ViewModelStoreOwner },
    )
    private val viewBinding by viewBinding(FragmentSignUpGenderBinding::bind)

    override fun createViewBinding(): FragmentSignUpGenderBinding = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Each formData emission sets both buttons, so a null gender leaves both unchecked and Man
        // checks only the first.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.formData) { data ->
            binding.radioSignUpMan.isChecked = data.gender == Gender.Man
            binding.radioSignUpWoman.isChecked = data.gender == Gender.Woman
        }
        // A tap hands the chosen gender to updateAccountData, and any later formData emission sets
        // both buttons again as above.
        binding.radioSignUpMan.setOnClickListener { viewModel.updateAccountData(Gender.Man) }
        binding.radioSignUpWoman.setOnClickListener { viewModel.updateAccountData(Gender.Woman) }
    }
}
