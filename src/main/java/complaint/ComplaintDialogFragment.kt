/*
 * Shows the complaint dialog. onAttach builds a CreatorFactory that maps ComplaintViewModel to the
 * complaint component's provider. ViewModelLazy reads that factory through ComplaintArgumentLookup
 * index 0 when the view model is first requested. publicId and source are read lazily from the
 * arguments and passed to the child fragment in the container. The view model's events go to
 * ComplaintEventCollector for as long as each view lives.
 */
package complaint

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.audience.FragmentBindingFactory
import app.audience.FragmentProvider2
import app.audience.ViewModelStoreOwnerProvider
import app.audience.ViewModelStoreProvider
import app.binding.FragmentBinder
import app.binding.defaults.DefaultBindingFactory
import app.complaint.ui2.ComplaintFragment
import app.support.LogDispatcher
import di.LazyFactory
import di.AppComponent
import app.factory.CreatorFactory
import app.flow.BaseBindingDialogFragment
import app.lifecycle.FlowObserver
import com.evrevel.love.dating.meet.friends.complaint.R
import onboarding.FrameLayoutBinding
import java.util.Collections
import kotlinx.coroutines.flow.asSharedFlow

class ComplaintDialogFragment : BaseBindingDialogFragment<FrameLayoutBinding, ComplaintViewModel>() {
    /**
     * Set in onAttach. Requesting viewModel before attach reads it uninitialized and throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * On first read, checkNotNull throws IllegalStateException if the argument is missing, and
     * requireArguments throws if there are no arguments at all.
     */
    private val publicId by lazy(ComplaintArgumentLookup(this, 1))
    private val source by lazy(ComplaintArgumentLookup(this, 2))
    private val requestKey by lazy(ComplaintArgumentLookup(this, 3))
    private val storeOwnerProvider = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider2(this, 8), 14))

    /**
     * The lookup returns Any, and index 0 yields viewModelFactory, so the cast matches at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(ComplaintViewModel::class, ViewModelStoreProvider(storeOwnerProvider, 12), ComplaintArgumentLookup(this, 0) as () -> ViewModelProvider.Factory, ComplaintOwnerExtras(storeOwnerProvider))

    override val layoutId = 2131558475

    init {
        FragmentBinder.create(this, FragmentBindingFactory(1, 12), DefaultBindingFactory)
    }

    override val viewModel: ComplaintViewModel get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The map holds one immutable entry, so the factory can only build ComplaintViewModel.
        val creatorFactoryMap = Collections.singletonMap(
            ComplaintViewModel::class.java,
            ComplaintComponent.create(
                LazyFactory.findComponent(
                    this,
                    AppComponent::class.java
                )
            ).complaintViewModelProvider
        )
        viewModelFactory = CreatorFactory(creatorFactoryMap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation; replace, not add, keeps one child fragment in the container.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                LogDispatcher.newSourceFragment(
                    publicId as String,
                    source as String
                )
            )
            .commit()
        FlowObserver(viewLifecycleOwner, viewModel.events.asSharedFlow(), ComplaintEventCollector(this))
    }

    companion object {
        /**
         * These argument keys are read back by ComplaintArgumentLookup indices 1 to 3.
         */
        const val ARG_PUBLIC_ID = "public_id"
        const val ARG_SOURCE = "source"
        const val ARG_REQUEST_KEY = "request_key"
    }
}
