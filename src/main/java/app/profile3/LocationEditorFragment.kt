/*
 * Shows the profile location editor, with StepViewModel resolved lazily through ViewModelLazy and
 * the view bound through FragmentBinder. onViewCreatedHook attaches a text watcher to the location
 * field. onViewCreated feeds viewModel.profileState through ChatFlowWrapper into a
 * LocationCollector that holds the binding.
 */
package app.profile3

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.audience.FragmentProvider
import app.chats.room.ChatFlowWrapper
import app.flow.BaseViewModel
import app.notifications6.OwnerProviderLambda
import app.profile.FragmentBinder as ViewBindingFactory
import app.profile.StepViewModel
import app.audience.ViewModelStoreProvider
import app.signup.TextFieldWatcher
import app.data.ActivityDao
import com.evrevel.love.dating.meet.friends.R
import app.flow.BaseScreenFragment
import app.binding.defaults.DefaultBindingFactory
import app.binding.FragmentBinder
import R.LifecycleFlowCollector
import databinding.LocationBinding
import android.os.Bundle
import android.view.View

class LocationEditorFragment : BaseScreenFragment(R.layout.fragment_profile_location) {

    private val viewModelLazy: ViewModelLazy<StepViewModel> = run {
        // One unsynchronized Lazy owner is shared by the store provider, the factory lambda and
        // the extras lambda, so all three resolve the same ViewModelStoreOwner, which is created
        // on first use.
        val owner: Lazy<ViewModelStoreOwner> =
            lazy(LazyThreadSafetyMode.NONE, OwnerProviderLambda({ FragmentProvider(this, 28)() as ViewModelStoreOwner }, 10))
        ViewModelLazy(
            StepViewModel::class,
            ViewModelStoreProvider(owner, 8),
            OwnerFactoryLambda(this, owner),
            OwnerExtrasLambda(owner)
        )
    }
    private val viewBinding: LocationBinding by FragmentBinder.create(this, ViewBindingFactory(1, 8), DefaultBindingFactory)

    override fun onViewCreatedHook() {
        viewBinding.etLocation.addTextChangedListener(TextFieldWatcher(this, 5))
    }

    // The first read creates or fetches the ViewModel through ViewModelLazy.
    override val viewModel: StepViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, bundle)
        val states = ChatFlowWrapper(viewModel.profileState, 24)
        // viewLifecycleOwner, not the fragment, is passed as the lifecycle for this collection.
        LifecycleFlowCollector(viewLifecycleOwner, states, LocationCollector(binding))
    }

    companion object {
        val DELEGATE_CACHE = ActivityDao(12)
    }
}
