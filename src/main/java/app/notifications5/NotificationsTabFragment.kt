/*
 * Shows the notifications tab as a list fragment whose NotificationsViewModel lives in the host
 * activity's store. The view model comes from a factory that onAttach builds from the app
 * component. The root binding is handed to the base list fragment. onAttach must run before the
 * view model is first read, because creation reads the lateinit factory.
 */
package app.notifications5

import android.content.Context
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import di.AppComponentImpl
import app.notifications3.BaseListFragment
import app.notifications3.NotificationsViewModelFactory
import app.notifications6.CreationExtrasLambda
import tabs.FragmentRootBinding
import di.LazyFactory
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory

/**
 * Вкладка уведомлений.
 *
 * - Наследует от [app.notifications3.BaseListFragment].
 * - [viewModel] создаётся через [viewModelFactory], полученную в [onAttach].
 * - [createViewBinding] возвращает [FragmentRootBinding].
 */
class NotificationsTabFragment : BaseListFragment<NotificationsViewModel>() {

    /**
     * Assigned in onAttach. Reading it earlier throws UninitializedPropertyAccessException, and
     * ViewModelLazy reads it only when it first creates the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // ── ViewModel ─────────────────────────────────────────────────────────────

    override val viewModel: NotificationsViewModel by run {
        // Deferred because requireActivity throws while the fragment is detached, so the activity
        // is looked up only on first use.
        val owner = lazy(LazyThreadSafetyMode.NONE) { requireActivity() }
        // Uses the activity's viewModelStore, so the instance outlives this fragment's own
        // lifecycle. ViewModelLazy caches it after the first access.
        ViewModelLazy(
            NotificationsViewModel::class,
            { owner.value.viewModelStore },
            { viewModelFactory },
            CreationExtrasLambda(owner)
        )
    }

    // ── ViewBinding ───────────────────────────────────────────────────────────

    private val viewBinding: FragmentRootBinding by FragmentBinder.create(
        this,
        { fragment: NotificationsTabFragment -> FragmentRootBinding.bind(fragment.requireView()) },
        DefaultBindingFactory
    )

    /**
     * The bind lambda calls requireView, so this binding can only be produced once the fragment
     * has a view.
     */
    override fun createViewBinding(): ViewBinding {
        return viewBinding
    }
    // ── DI ────────────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rebuilt on every attach from the app component found for this fragment.
        viewModelFactory = NotificationsViewModelFactory(
            LazyFactory.findComponent(this, AppComponentImpl::class.java)
        )
    }
}
