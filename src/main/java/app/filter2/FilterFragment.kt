/*
 * Shows a dialog for editing the user's filter. onAttach builds the view-model factory from the
 * app component, and onViewBound wires the gender group, age slider, online switch and two buttons
 * to listeners. onViewCreated collects three view-model flows for the view's lifecycle: filter
 * emissions go to FilterFormBinder, filter requests go to FilterRangeCallback, and close events
 * dismiss the dialog. The view model is created on first read and needs the factory set in
 * onAttach.
 */
package app.filter2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import app.common.session.LookingForLoader
import app.common.session.LookingForSaver
import app.filter.UserFilter
import app.debug.CheckedChangeHandler
import app.flow.BaseBindingDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import di.LazyFactory
import filter.FilterBinding
import di.AppComponentImpl
import kotlinx.coroutines.flow.asSharedFlow
import R.LifecycleFlowCollector
import ui.setClickAction
import logging.ErrorLogger

class FilterFragment : BaseBindingDialogFragment<FilterBinding, FilterViewModel>() {

    /**
     * Because this is lateinit, reading the view model before onAttach throws rather than building
     * it without a factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField
    var listener: Function3<*, *, *, *>? = null

    val viewBinding: FilterBinding by viewBinding(FilterBinding::bind)

    /**
     * The owner resolves to this fragment without locking, so the store, factory and extras all
     * come from it; the view model is created on first read and then cached.
     */
    private val viewModelLazy = run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            viewModelClass = FilterViewModel::class,
            storeProducer = { ownerLazy.value.viewModelStore },
            factoryProducer = { viewModelFactory },
            extrasProducer = CreationExtrasProvider(ownerLazy)
        )
    }


    override val layoutId: Int get() = 2131558487

    override val emptyView: View? get() = viewBinding.emptyLayout.root

    override fun onViewBound() {
        with(viewBinding) {
            genderGroup.setOnCheckedStateChangeListener(FragmentResultListener(this@FilterFragment, 6))

            // The listener also gets the binding, so a finished drag can update the age label
            // directly.
            rangeSlider.addOnSliderTouchListener(RangeSliderListener(this, this@FilterFragment))

            onlineSwitch.setOnCheckedChangeListener(
                CheckedChangeHandler(this@FilterFragment, 1)
            )

            // Kind 0 saves and then closes; kind 1 only closes.
            btnApply.setClickAction(true, ViewClickListener(this@FilterFragment, 0))

            btnReset.setClickAction(true, ViewClickListener(this@FilterFragment, 1))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Touches the binding so it exists before the base class sets up the view.
        viewBinding
        super.onViewCreated(view, savedInstanceState)
        // Each collector follows the view lifecycle, and filterFlow replays its last value, so a
        // recreated view is filled again.
        @Suppress("UNCHECKED_CAST")
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.filterFlow.asSharedFlow(), FilterFormBinder(this, null) as suspend (UserFilter?) -> Unit)
        // Continue (after saving) and Cancel close the dialog.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.closeEvents.asSharedFlow()) { dismiss() }
        @Suppress("UNCHECKED_CAST")
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.filterRequests.asSharedFlow(), FilterRangeCallback(this, null) as suspend (UserFilter) -> Unit)
    }

    override val viewModel: FilterViewModel get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory captures this component and uses it only when the view model is first
        // created.
        val component = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        // Both use cases share the same settings store and profile manager.
        viewModelFactory = androidx.lifecycle.viewmodel.viewModelFactory {
            initializer {
                FilterViewModel(
                    component.router(),
                    LookingForLoader(component.statsStore(), component.myProfileManager()),
                    LookingForSaver(component.statsStore(), component.myProfileManager()),
                )
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val logger: ErrorLogger = ErrorLogger
    }

}
