/*
 * Shows a pop-up for events from the view model. onAttach builds the factory that the lazy
 * viewModel delegate later uses. The view model then feeds two paths: the binder sends event and
 * close clicks to it, and each value of its currentEvent state flow is passed to a new
 * FenveLorShower. The listeners on the parent manager live only from view creation to view
 * destruction.
 */
package com.evrevel.love.dating.meet.friends.events.pop.up.internal.presentation.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.flow.BackStackListener
import app.flow.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import di.LazyFactory
import popup.AppDataFetch
import databinding.FragmentEventsPopUpBinding
import di.AppComponent
import app.factory.CreatorFactory
import app.lifecycle.LifecycleFlowObserver
import kotlinx.coroutines.flow.asStateFlow
import app.debug.ModuleFactory
import popup.EventsBackPressedCallback
import popup.EventsLifecycleCallbacks
import fenvelor.FenveLorBinder
import fenvelor.FenveLorShower
import fenvelor.FenveLorViewModel
import app.injection.ServiceFactory
import app.notifications.ServiceProviderFactory

class FenveLorFragment : BaseScreenFragment(2131558482) {

    private val viewBinding: FragmentEventsPopUpBinding by viewBinding(FragmentEventsPopUpBinding::bind)

    /**
     * Must be set in onAttach before viewModel is first read, because the viewModels delegate asks
     * for the factory on first access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: FenveLorViewModel by viewModels { viewModelFactory }

    /**
     * Null until onViewCreatedHook builds it.
     */
    var binder: FenveLorBinder? = null

    override val backgroundColor: Int
        get() = Color.TRANSPARENT

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the view model factory from the providers of the app component
        val component = LazyFactory.findComponent(this, AppComponent::class.java)
        val creator = ModuleFactory(
            ServiceFactory(component, 23),
            ServiceFactory(component, 17),
            AppDataFetch(
                ServiceFactory(component, 22),
                ServiceFactory(component, 19),
                ServiceFactory(component, 24),
                ServiceFactory(component, 21),
                2
            ),
            ServiceProviderFactory(ServiceFactory(component, 18), 21),
            ServiceFactory(component, 20),
            1
        )
        // Keyed by class: this factory can build only FenveLorViewModel.
        viewModelFactory = CreatorFactory(mapOf(FenveLorViewModel::class.java to creator))
    }

    override fun onViewCreatedHook() {
        with(viewBinding) {
            // Method references send the binder's clicks straight to the view model, without going
            // through the fragment.
            binder = FenveLorBinder(
                view,
                viewModel::onEventClicked,
                viewModel::onEventCloseClicked
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what onViewCreated registers, so a re-created view does not add a second listener
        // or a second set of callbacks.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)
            parentFragmentManager.addOnBackStackChangedListener(backStackListener)
            // true makes the callbacks fire for nested child fragments as well.
            parentFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)
            // Gives a read-only view of the MutableStateFlow; a new collector gets the current
            // value at once.
            val events = viewModel.currentEvent.asStateFlow()
            // Scoped to viewLifecycleOwner rather than the fragment; every value builds a fresh
            // shower and invokes it.
            LifecycleFlowObserver(viewLifecycleOwner, events) {
                FenveLorShower(this@FenveLorFragment)(it)
            }
        }
    }

    /**
     * Property initializers run during construction, before any lifecycle method, so onViewCreated
     * and onDestroyView see the same instances.
     */
    private val backStackListener = BackStackListener(this, 2)

    private val backPressedCallback = EventsBackPressedCallback(this)

    private val lifecycleCallbacks = EventsLifecycleCallbacks(this)

}
