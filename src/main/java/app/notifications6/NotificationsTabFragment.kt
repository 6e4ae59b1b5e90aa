/*
 * Shows the notifications list backed by NotificationsTabViewModel and gives the base list
 * fragment a root view binding. The view model is built lazily from producers for the factory, the
 * store owner, the store and the creation extras. The factory field is filled in onAttach from the
 * app component found for this fragment.
 */
package app.notifications6

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.audience.FragmentBindingFactory
import app.audience.FragmentProvider
import app.audience.FragmentProvider2
import app.audience.ViewModelStoreProvider
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import di.LazyFactory
import di.AppComponentImpl
import app.notifications3.BaseListFragment
import app.notifications3.NotificationsViewModelFactory
import tabs.FragmentRootBinding

class NotificationsTabFragment : BaseListFragment<NotificationsTabViewModel>() {
    /**
     * Being lateinit, reading it before onAttach assigns it throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelLazy creates or fetches the view model only when value is first read, not when the
     * fragment is constructed.
     */
    val viewModelLazy: ViewModelLazy<NotificationsTabViewModel> = run {
        @Suppress("UNCHECKED_CAST")
        val factoryProducer = FragmentProvider(this, 21) as () -> ViewModelProvider.Factory
        val ownerProducer = FragmentProvider2(this, 23)
        // A single lazy owner is shared by the store and extras producers, so both use the same
        // owner, resolved once; NONE skips locking, so it should be read from one thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProviderLambda(ownerProducer, 0))
        val viewModelClass = NotificationsTabViewModel::class
        val storeProducer = ViewModelStoreProvider(owner, 28)
        val extrasProducer = CreationExtrasLambda(owner)
        ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    private val viewBinding: FragmentRootBinding by FragmentBinder.create<NotificationsTabFragment, FragmentRootBinding>(
        this,
        FragmentBindingFactory(1, 28),
        DefaultBindingFactory
    )

    override fun createViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * The first read of this getter creates the view model through viewModelLazy.
     */
    override val viewModel: NotificationsTabViewModel
        get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is built from the app component that LazyFactory finds for this fragment.
        viewModelFactory = NotificationsViewModelFactory(LazyFactory.findComponent(this, AppComponentImpl::class.java))
    }

    companion object
}
