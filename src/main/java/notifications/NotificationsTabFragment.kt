package notifications

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.notifications3.BaseListFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentRootBinding
import di.AppComponent
import di.LazyFactory

internal class NotificationsTabFragment : BaseListFragment<NotificationsTabPresenter>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel: NotificationsTabPresenter by viewModels { viewModelFactory }
    override val viewBinding by viewBinding(FragmentRootBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // viewModelFactory must be set here, before viewModel is first read. The viewModels
        // delegate reads the factory lazily, so any earlier access throws.
        viewModelFactory = com.bumptech.glide.d.s(LazyFactory.findComponent(this, AppComponent::class.java))
            .viewModelFactory()
    }

    companion object
}
