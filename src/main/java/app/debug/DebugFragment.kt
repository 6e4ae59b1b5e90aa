/*
 * Builds the debug settings screen. It wires buttons to DebugActionClickListener actions and keeps
 * a switch in step with the view model's GDPR geography flag. The view model is created lazily on
 * first access, through a factory taken from fragmentProvider(). onAttach fills viewModelFactory
 * from DebugComponent, so the fragment must be attached before those values are used.
 * onViewCreated collects the view model's state and refresh flows against the view lifecycle, so
 * collection stops when the view is destroyed.
 */
package app.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.flow.BaseStatusBarFragment
import ui.setClickAction
import R.LifecycleFlowCollector
import app.audience.FragmentProvider
import app.audience.FragmentProvider2
import app.audience.ViewModelStoreOwnerProvider
import app.audience.ViewModelStoreProvider
import app.audience.FragmentBindingFactory
import app.binding.FragmentBinder
import app.binding.SettingsBinding
import app.binding.defaults.DefaultBindingFactory
import di.AppComponent
import di.LazyFactory
import com.evrevel.love.dating.meet.friends.debug.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugFragment : BaseStatusBarFragment(R.layout.content_debug) {

    companion object {}

    private val fragmentProvider = FragmentProvider(this, 7)
    private val fragmentProvider2 = FragmentProvider2(this, 4)

    /**
     * Not synchronized and resolved on first use. The store provider and the creation extras share
     * this same owner, so both look at one store.
     */
    private val viewModelOwner = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelStoreOwnerProvider(fragmentProvider2, 7),
    )

    override fun onViewCreatedHook() {
        val binding = viewBinding

        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))

        val btnConfig = binding.btnConfig
        // The ids 0–3 given to these listeners select the action. 3 reaches the listener's
        // fallback branch, which opens the AppLovin debugger.
        btnConfig.setClickAction(true, DebugActionClickListener(this, 0))

        val btnFenlavikDebugger = binding.btnFenlavikDebugger
        btnFenlavikDebugger.setClickAction(true, DebugActionClickListener(this, 1))

        val btnFenlavikAudience = binding.btnFenlavikAudience
        btnFenlavikAudience.setClickAction(true, DebugActionClickListener(this, 2))

        val btnApplovinDebugger = binding.btnApplovinDebugger
        btnApplovinDebugger.setClickAction(true, DebugActionClickListener(this, 3))

        val checkedListener = CheckedChangeHandler(this, 0)
        binding.toggle.setOnCheckedChangeListener(checkedListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, bundle)

        val viewModel = this.viewModel
        val stateHolder = viewModel.gdprGeographyState.asStateFlow()
        // Each state value, including the initial false or the stored flag, is pushed through
        // ChipCheckedCoroutine into the binding.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            stateHolder,
            ChipCheckedCoroutine(binding, null) as suspend (Boolean) -> Unit,
        )

        val refreshEvents = viewModel.gdprGeographyFlow
        val refreshFlow = refreshEvents.asSharedFlow()
        // Each Unit emitted after the preference is written reaches ViewCoroutine. The flow has no
        // replay, so events emitted before collection starts are not seen.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            refreshFlow,
            ViewCoroutine(this, null) as suspend (Unit) -> Unit,
        )
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: SettingsBinding by FragmentBinder.create(
        this,
        FragmentBindingFactory(1, 7),
        DefaultBindingFactory,
    )
    /**
     * The view model is built only when viewModel is first read, using the store, factory and
     * extras from the lambdas given here.
     */
    private val viewModelDelegate = ViewModelLazy(
        DebugViewModel::class,
        ViewModelStoreProvider(viewModelOwner, 7),
        { fragmentProvider() as ViewModelProvider.Factory },
        ViewModelCreationExtras(viewModelOwner),
    )

    override val viewModel: DebugViewModel get() = viewModelDelegate.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModelFactory is lateinit, so reading it before this point throws
        // UninitializedPropertyAccessException.
        val app = LazyFactory.findComponent(this, AppComponent::class.java)
        viewModelFactory = DebugComponent(app).viewModelFactory()
    }
}
