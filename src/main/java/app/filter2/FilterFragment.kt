package app.filter2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.audience.CreatorProvider
import app.debug.CheckedChangeHandler
import app.flow.BaseBindingDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import di.LazyFactory
import filter.FilterBinding
import di.AppComponent
import app.factory.CreatorFactory
import factories.UseCaseProvider
import java.util.Collections
import kotlinx.coroutines.flow.asSharedFlow
import listeners.FragmentResultListener
import providers.ComponentProvider
import R.LifecycleFlowCollector
import ui.setClickAction

class FilterFragment : BaseBindingDialogFragment<FilterBinding, FilterViewModel>() {

    /**
     * Set in onAttach. Reading it earlier throws, so the view model must not be requested before
     * attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var listener: Function3<*, *, *, *>? = null

    val viewBinding: FilterBinding by viewBinding(FilterBinding::bind)

    /**
     * The view model is built on the first getViewModel call, not at construction, so it can use
     * the factory set in onAttach.
     */
    private val viewModel = run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            viewModelClass = FilterViewModel::class,
            storeProducer = { ownerLazy.value.viewModelStore },
            factoryProducer = { viewModelFactory },
            extrasProducer = CreationExtrasProvider(ownerLazy)
        )
    }


    override fun getLayoutId() = 2131558487

    override fun getEmptyView(): View = viewBinding.emptyLayout.root

    override fun onViewBound() {
        with(viewBinding) {
            chipGroup.setOnCheckedStateChangeListener(FragmentResultListener(this@FilterFragment, 6))

            ageSlider.addOnSliderTouchListener(RangeSliderListener(this, this@FilterFragment))

            switchView.setOnCheckedChangeListener(
                CheckedChangeHandler(this@FilterFragment, 1)
            )

            // One listener class serves both buttons: kind 0 saves and closes, any other kind
            // cancels.
            btnContinue.setClickAction(true, ViewClickListener(this@FilterFragment, 0))

            btnCancel.setClickAction(true, ViewClickListener(this@FilterFragment, 1))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Touches the binding so it exists before the base class sets up the view.
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Collection is scoped to the view's lifecycle owner, not the fragment's. filterFlow
        // replays its last value, so a recreated view gets the loaded filter again.
        LifecycleFlowCollector(viewLifecycleOwner, getViewModel().filterFlow.asSharedFlow(), EventsHolder(this, null))
        // filterRequests has no replay, so a request emitted while nothing collects is lost.
        LifecycleFlowCollector(viewLifecycleOwner, getViewModel().filterRequests.asSharedFlow(), FilterRangeCallback(this, null))
    }

    override fun getViewModel() = viewModel.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so viewModelFactory is ready before any view model request.
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        val routerProvider = ComponentProvider(component, 9)
        val repositoryProvider = ComponentProvider(component, 10)
        val sessionProvider = ComponentProvider(component, 8)
        // Both use cases share the same repository and session providers and differ only in their
        // kind number.
        val getFilterProvider = UseCaseProvider(repositoryProvider, sessionProvider, 3)
        val setFilterProvider = UseCaseProvider(repositoryProvider, sessionProvider, 4)
        val creators = Collections.singletonMap(
            FilterViewModel::class.java,
            CreatorProvider(routerProvider, getFilterProvider, setFilterProvider, 4)
        )
        viewModelFactory = CreatorFactory(creators)
    }

    companion object

}
