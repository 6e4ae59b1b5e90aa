/*
 * Shows the notifications list through NotificationsTabPresenter, inflating its layout with
 * FragmentRootBinding. The view model factory is built from the app component in onAttach, and the
 * viewModels delegate reads it only when first used, so viewModel must not be touched before
 * attach.
 */
package notifications

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.notifications3.BaseListFragment
import app.notifications3.NotificationsViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import di.AppComponentImpl
import di.LazyFactory
import tabs.FragmentRootBinding

internal class NotificationsTabFragment : BaseListFragment<NotificationsTabPresenter>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel: NotificationsTabPresenter by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(FragmentRootBinding::bind)

    override fun createViewBinding(): ViewBinding = viewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Replaces the factory on each attach; the lazy delegate has used an earlier one only if
        // viewModel was already read.
        viewModelFactory = NotificationsViewModelFactory(LazyFactory.findComponent(this, AppComponentImpl::class.java))
    }

    companion object
}
