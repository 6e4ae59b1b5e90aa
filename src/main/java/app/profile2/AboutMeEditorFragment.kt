/*
 * Screen fragment around a text field, etAboutMe: a StepViewModel scoped to an owner from
 * FragmentProvider backs it, text changes in the field go to a TextFieldWatcher, and once the view
 * exists the view model's profileState is collected through observeAboutMe with the binding.
 */
package app.profile2

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import android.view.View
import app.audience.FragmentProvider
import app.flow.BaseScreenFragment
import app.binding.defaults.DefaultBindingFactory
import app.chats.room.ChatFlowWrapper
import app.flow.BaseViewModel
import R.LifecycleFlowCollector
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.StepViewModel
import app.audience.ViewModelStoreProvider
import app.signup.TextFieldWatcher
import app.binding.FragmentBinder
import myprofile.TextInputBinding

class AboutMeEditorFragment : BaseScreenFragment(2131558492) {

    /**
     * Resolved on first use with no locking; the store, factory and extras producers below all
     * read this one Lazy, so they share the same owner.
     */
    private val ownerProvider = lazy(LazyThreadSafetyMode.NONE) { FragmentProvider (this, 22).invoke() as ViewModelStoreOwner }

    override val viewModel: StepViewModel by ViewModelLazy (
        viewModelClass = StepViewModel::class,
        storeProducer = ViewModelStoreProvider(ownerProvider, 1),
        factoryProducer = OwnerFactoryLambda(this, ownerProvider),
        extrasProducer = OwnerCreationExtrasLambda(ownerProvider)
    )

    private val viewBinding: TextInputBinding by FragmentBinder.create(this, ViewBindingFactory(1, 1), DefaultBindingFactory)

    override fun onViewCreatedHook() {
        // Handle text changes
        viewBinding.etAboutMe.addTextChangedListener(TextFieldWatcher(this, 3))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner ties collection to the view's lifecycle rather than the
        // fragment's.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            ChatFlowWrapper(viewModel.profileState, 23),
            observeAboutMe(binding)
        )
    }

    companion object

}
