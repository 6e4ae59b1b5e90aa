/*
 * Shows a debug screen where the install campaign's audience value can be edited and applied. The
 * view model is created lazily through ViewModelLazy, whose store and creation extras both come
 * from one lazily resolved owner, the fragment itself. onAttach fills the factory from the debug
 * component before any view callbacks run. In onViewCreated the text state and the event flow are
 * collected for the lifetime of the view, and the apply button writes the new value through
 * AudienceActionListener kind 0.
 */
package app.audience

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import di.LazyFactory
import di.AppComponent
import app.lifecycle.LifecycleFlowObserver
import ui.setClickAction
import app.flow.BaseStatusBarFragment
import app.debug.DebugComponent
import app.home.tasks.IndexedFlow
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evrevel.love.dating.meet.friends.debug.databinding.FragmentDebugFenlavikAudienceBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AudienceFragment : BaseStatusBarFragment(2131558479) {
    /**
     * lateinit: reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: AudienceViewModel by run {
        @Suppress("UNCHECKED_CAST")
        val factoryProducer = FragmentProvider(this, 0) as () -> ViewModelProvider.Factory
        // The owner is resolved once and shared, so the store and the creation extras always come
        // from the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider2(this, 0), 0))
        ViewModelLazy(
            AudienceViewModel::class,
            ViewModelStoreProvider(owner, 0),
            factoryProducer,
            CreationExtrasProvider(owner),
        )
    }

    private val viewBinding by viewBinding(FragmentDebugFenlavikAudienceBinding::bind)

    override fun onViewCreatedHook() {
        val binding = viewBinding
        // The toolbar's navigation icon and the apply button are wired each time a view is
        // created.
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this, 0))
        val dtnApplyAudience = binding.dtnApplyAudience
        dtnApplyAudience.setClickAction(true, AudienceActionListener(0, this, binding))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is looked up from this fragment on each attach, replacing any factory from
        // an earlier attach.
        viewModelFactory = DebugComponent(
            LazyFactory.findComponent(this, AppComponent::class.java)
        ).viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        val audienceText = IndexedFlow(viewModel.textState.asStateFlow(), 11)
        // Both observers are bound to viewLifecycleOwner, so collection stops with the view rather
        // than the fragment.
        LifecycleFlowObserver(viewLifecycleOwner, audienceText, AudienceTextRenderer(binding))
        LifecycleFlowObserver(viewLifecycleOwner, viewModel.events.asSharedFlow(), AudienceEventsHandler(this))
    }

    companion object
}
