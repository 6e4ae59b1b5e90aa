package app.signup.birthday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.flow.BaseScreenFragment
import app.signup3.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.sign.up.R
import com.evrevel.love.dating.meet.friends.sign.up.databinding.FragmentSignUpBirthdayBinding
import java.util.Calendar

/**
 * The birthday step of the sign-up form. It shares the sign-up screen's view model (its parent's
 * store): the picker starts at the form's birthday and each picked date is written back.
 */
class SignUpBirthdayFragment : BaseScreenFragment(R.layout.fragment_sign_up_birthday) {

    override val viewModel: SignUpViewModel by viewModels(
        ownerProducer = { requireParentFragment() as ViewModelStoreOwner },
    )
    private val viewBinding by viewBinding(FragmentSignUpBirthdayBinding::bind)

    override fun createViewBinding(): FragmentSignUpBirthdayBinding = viewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()
        viewModel.formData.value.birthday?.let { calendar.time = it }
        binding.datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        ) { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }.time
            viewModel.formData.value = viewModel.formData.value.copy(birthday = picked)
        }
    }
}
