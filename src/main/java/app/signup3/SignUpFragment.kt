/*
 * Hosts the multi-step sign-up screen: a child fragment per step, a step title, a progress
 * indicator and a button. The dependency graph is built lazily by SignUpFactoryLambda mode 1 and
 * turned into viewModelFactory in onAttach. The view model is created lazily by mode 0, which
 * reads that field, so it must not be accessed before attach. Once the view exists, three
 * lifecycle-bound collectors react to the available steps, the current step, and form data
 * combined with the current step.
 */
package app.signup3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentBinder
import R.LifecycleFlowCollector
import imageviewer.ViewBindingFactory
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import R.ViewUtils
import app.core2.ErrorToastConfig
import app.flow.BaseStatusBarFragment
import app.tracker.debug.FragmentProvider
import app.profile.flow.ViewModelStoreOwnerProvider
import app.myprofile.quickaction.ClickHandler
import app.registration2.RegistrationStep
import app.signin.SignInValidationLambda
import app.signup.SignUpEmailFragment
import app.signup.birthday.SignUpBirthdayFragment
import app.signup.di.ScreenComponentBuilder
import app.signup.di.ScreenComponentHolder
import app.signup.di.ScreenComponentProvider
import app.signup.gender.GenderSignUpFragment
import animation.AnimatorConfig
import app.ui.binding2.StepsLayoutBinding
import app.binding.defaults.DefaultBindingFactory
import app.viewmodel.SignUpPasswordFragment
import app.audience.ViewModelStoreProvider
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class SignUpFragment : BaseStatusBarFragment(2131558517) {
    lateinit var viewModelFactory: ScreenComponentHolder
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must be read from one thread; the
     * store provider and the creation-extras provider share this lazy and so see one owner.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this, 20), 8))
    @Suppress("UNCHECKED_CAST")
    override val viewModel: SignUpViewModel by ViewModelLazy(SignUpViewModel::class, ViewModelStoreProvider(viewModelOwner, 10), SignUpFactoryLambda(this, 0) as () -> ViewModelProvider.Factory, DefaultCreationExtrasProvider(viewModelOwner))
    private val viewBindingDelegate: ViewBindingProperty<SignUpFragment, StepsLayoutBinding> = FragmentBinder.create(this, ViewBindingFactory(2), DefaultBindingFactory)
    private val componentHolder = lazy(SignUpFactoryLambda(this, 1))

    val viewBinding: StepsLayoutBinding by viewBindingDelegate

    override fun trackScreenView() {
        ViewUtils.showBannerAd(this, 8)
    }

    override fun onViewCreatedHook() {
        ViewUtils.setClickAction(viewBinding.button, false, ClickHandler(this, 15)::invoke)
    }

    override fun createAnimatorConfig(): AnimatorConfig {
        return ErrorToastConfig(requireContext())
    }

    override val overlayView: View get() = viewBinding.navigator.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forces componentHolder, which runs mode 1; the casts throw ClassCastException unless
        // that lambda returns a ScreenComponentBuilder whose provider yields a
        // ScreenComponentProvider.
        viewModelFactory = ScreenComponentHolder((componentHolder.value as ScreenComponentBuilder).viewModelFactoryProvider.get() as ScreenComponentProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is captured once here and handed to both the progress and button updaters.
        val currentBinding = viewBinding // Local val
        super.onViewCreated(view, savedInstanceState)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.availableSteps.asStateFlow(), ProgressListUpdater(currentBinding, null) as suspend (List<RegistrationStep>) -> Unit)
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.currentStep.asStateFlow()) { step: RegistrationStep ->
            val stepBinding = viewBinding
            stepBinding.title.setText(step.title)
            stepBinding.stepProgress.setStep(step.ordinal)

            val transaction = childFragmentManager.beginTransaction()
            // Step ordinals map to child fragments: 0 gender, 1 birthday, 2 email, 3 password;
            // replacing in the same container drops the previous step's fragment, and any ordinal
            // above 3 throws.
            transaction.replace(stepBinding.fragmentContainer.id, when (step.ordinal) {
                0 -> GenderSignUpFragment()
                1 -> SignUpBirthdayFragment()
                2 -> SignUpEmailFragment()
                3 -> SignUpPasswordFragment()
                else -> throw NoWhenBranchMatchedException()
            }, null)
            transaction.commit()
            Unit
        }
        // Button state is recomputed whenever either the form data or the current step changes,
        // with SignInValidationLambda combining the pair.
        LifecycleFlowCollector(viewLifecycleOwner, combine(viewModel.formData.asStateFlow(), viewModel.currentStep.asStateFlow(), SignInValidationLambda(3, null, 13)), ButtonEnabledUpdater(currentBinding, null) as suspend (Any?) -> Unit)
    }
}
