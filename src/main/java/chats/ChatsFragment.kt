/*
 * Hosts the chats list screen. onAttach builds the view-model factory, and the view model is kept
 * in the parent fragment's ViewModelStore. When the view is created, listeners and the adapter are
 * wired, and ChatsAdapterObserver is registered so that changes at the top scroll the list back
 * up. The view model's flows are then collected for the view's lifecycle into collectors that
 * drive the list, the switch, loading visibility and one-off events.
 */
package chats

import app.chats.FavouriteHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.BaseScreenFragment
import com.evrevel.love.dating.meet.friends.chats.R
import app.ui.widget.ErrorViewWrapper
import animation.AnimatorConfig
import databinding.FragmentChatsBinding
import di.AppComponentImpl
import di.LazyFactory
import R.LifecycleFlowCollector
import ui.setClickAction
import app.home.tasks.IndexedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.debug.CheckedChangeHandler
import app.binding.FragmentBinder
import kotlin.math.abs

class ChatsFragment : BaseScreenFragment(R.layout.fragment_chats) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the parent fragment's store and creation extras, so
     * requireParentFragment throws if this fragment has no parent. The factory is read from
     * viewModelFactory only on first access.
     */
    private val viewModelLazy: ViewModelLazy<ChatsViewModel> = run {
        val factoryProducer = ChatsSupplier<ViewModelProvider.Factory>(0, this)
        val owner = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
        ViewModelLazy(
            ChatsViewModel::class,
            { owner.value.viewModelStore },
            factoryProducer,
            OwnerCreationExtras(owner)
        )
    }

    /**
     * The binder is given callback 3, which unregisters chatsObserver from the adapter.
     */
    val binding by FragmentBinder.create(this, FragmentChatsBinding::bind, ChatsCallbacks(3, this))

    /**
     * Both lazies live as long as the fragment, not its view, so the same adapter and observer are
     * reused when the view is recreated.
     */
    val chatsAdapter =
        lazy(ChatsSupplier<FavouriteHandler>(1, this))
    val chatsObserver =
        lazy(ChatsSupplier<ChatsAdapterObserver>(2, this))

    fun scrollToTop(view: RecyclerView) {
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return

        val threshold = 5
        // If the first visible item is 12, the list jumps straight to 0; if it is 3, the list
        // smooth-scrolls, which avoids a long animated scroll. If no item is visible, the call
        // returns -1, giving a distance of 1, so the list smooth-scrolls.
        val distanceFromTop = abs(0 - layoutManager.findFirstVisibleItemPosition())

        if (distanceFromTop > threshold) {
            view.scrollToPosition(0)
        } else {
            view.smoothScrollToPosition(0)
        }
    }

    override fun onViewCreatedHook() {
        val binding = binding
        binding.vgError.setOnActionClickListener(ChatsCallbacks(0, this))
        binding.btnSearch.setClickAction(true, ChatsCallbacks(1, this))
        // Registering an observer that is already registered throws. This can happen when the view
        // is recreated while the earlier registration remains, and the catch absorbs it.
        try {
            chatsAdapter.value.registerAdapterDataObserver(chatsObserver.value)
        } catch (e: Exception) {
            // registration failures are ignored
        }
        binding.rvList.adapter = chatsAdapter.value
        binding.switchFilter.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        binding.layoutEmpty.btnChatting.setClickAction(true, ChatsCallbacks(2, this))
    }

    override val screenId: Int?
        get() = 4

    override fun createAnimatorConfig(): AnimatorConfig {
        return ErrorViewWrapper(binding.vgError, 15)
    }

    override val overlayView: View?
        get() = binding.layoutShimmer.root

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This must run before viewModel is first read, because the lazy's factory producer reads
        // this lateinit property.
        viewModelFactory = ChatsViewModelFactory(LazyFactory.findComponent(this, AppComponentImpl::class.java))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.switchState.asStateFlow(),
            ProgressStateCollector(binding)
        )
        // uiState is collected twice: the indexed form feeds ChatsListCollector and the plain form
        // feeds ChatsStateCollector.
        LifecycleFlowCollector(
            viewLifecycleOwner,
            IndexedFlow(viewModel.uiState, 20),
            ChatsListCollector(binding, this)
        )
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.uiState,
            ChatsStateCollector(this)
        )
        LifecycleFlowCollector(
            viewLifecycleOwner,
            @Suppress("UNCHECKED_CAST")
            (IndexedFlow(viewModel.chatsState, 21) as Flow<Boolean>),
            LoadingVisibilityCollector(binding)::emit
        )
        LifecycleFlowCollector(
            viewLifecycleOwner,
            viewModel.chatEvents.asSharedFlow(),
            ChatEventsCollector(this)
        )
    }

    override val viewModel: ChatsViewModel
        get() = viewModelLazy.value


    companion object
}
