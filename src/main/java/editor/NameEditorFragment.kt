/*
 * Screen fragment for editing a name field. It takes a StepViewModel from an owner resolved lazily
 * through FragmentSupplier and binds a text-input layout. It also watches edits and renders the
 * view model's profileState through a collector tied to the view lifecycle. One lazy owner feeds
 * the store, factory and extras providers, so all three use the same owner.
 */
package editor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.flow.BaseScreenFragment
import app.chats.room.ChatFlowWrapper
import app.data.ActivityDao
import app.flow.BaseViewModel
import R.LifecycleFlowCollector
import app.notifications6.OwnerProviderLambda
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.StepViewModel
import app.audience.ViewModelStoreProvider
import app.profile4.FragmentSupplier
import app.signup.TextFieldWatcher
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import myprofile.TertiaryTextInputBinding

class NameEditorFragment : BaseScreenFragment(2131558499) {

    private val fragmentSupplier = FragmentSupplier(this, 3)
    /**
     * Created once and shared by the providers below; NONE mode skips synchronisation of its first
     * resolution.
     */
    private val lazyOwner = lazy(LazyThreadSafetyMode.NONE, OwnerProviderLambda(fragmentSupplier, 18))

    override val viewModel: StepViewModel by ViewModelLazy(
        StepViewModel::class,
        ViewModelStoreProvider(lazyOwner, 20),
        ViewModelFactoryProvider(this, lazyOwner),
        CreationExtrasProvider(lazyOwner)
    )

    private val binding: TertiaryTextInputBinding by FragmentBinder.create(this, ViewBindingFactory(1, 12), DefaultBindingFactory)

    override fun onViewCreatedHook() {
        // Each edit to etName reaches a TextFieldWatcher bound to this fragment.
        binding.etName.addTextChangedListener(TextFieldWatcher(this, 7))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is captured before super.onViewCreated runs, then handed to
        // NameStateCollector.
        val currentBinding = binding
        super.onViewCreated(view, savedInstanceState)

        val state = viewModel.profileState
        // viewLifecycleOwner ties collection to the view's lifecycle, not the fragment's.
        LifecycleFlowCollector(
                viewLifecycleOwner,
                ChatFlowWrapper(state, 22),
                NameStateCollector(currentBinding)
        )
    }

    companion object {
        @JvmField
        val sharedCache = ActivityDao(16)
    }
}
