/*
 * Hosts the notifications list screen, building its NotificationsViewModel lazily in the
 * fragment's own ViewModelStore and binding the root view through FragmentBinder. onAttach creates
 * the view model factory from the app component, and the lazy only asks for that factory when the
 * view model is first read. So viewModel must not be read before onAttach has run.
 */
package app.notifications4

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.binding.defaults.DefaultBindingFactory
import companions.ScreenCompanion
import di.AppComponentImpl
import di.LazyFactory
import app.notifications3.BaseListFragment
import app.notifications3.NotificationsViewModelFactory
import tabs.FragmentRootBinding
import app.binding.FragmentBinder

class NotificationsTabFragment :
    BaseListFragment<NotificationsViewModel>() {

    val viewModelLazy: ViewModelLazy<NotificationsViewModel> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this@NotificationsTabFragment }
        // The store owner is resolved only when the view model is first requested
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The factory lambda reads the lateinit viewModelFactory only on first access, so reading
        // viewModel before onAttach throws UninitializedPropertyAccessException.
        ViewModelLazy(NotificationsViewModel::class, { ownerLazy.value.viewModelStore }, { viewModelFactory }, ViewModelExtrasSupplier(ownerLazy))
    }
    private val viewBinding: FragmentRootBinding by FragmentBinder.create(this, FragmentRootBinding::bind, DefaultBindingFactory)

    override fun createViewBinding(): ViewBinding = viewBinding

    override val viewModel: NotificationsViewModel
        get() = viewModelLazy.value
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs on every attach, so a re-attached fragment gets a fresh factory, but an already
        // created view model stays in the store.
        viewModelFactory = NotificationsViewModelFactory(
            LazyFactory.findComponent(this, AppComponentImpl::class.java)
        )
    }

    companion object {
        @JvmField
        val screenCompanion = ScreenCompanion(29)
    }
}
