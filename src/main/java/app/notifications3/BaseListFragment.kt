/*
 * Base list screen that binds a NotificationsViewModel to the fragment_root views.
 * onViewCreatedHook builds the adapter, a two-column spaced grid, swipe refresh and the click
 * handlers, all of them ActionClickListener instances distinguished by kind. onViewCreated pairs
 * each view-model flow with an updater, passing viewLifecycleOwner to every collector.
 */
package app.notifications3

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import animation.AnimatorConfig
import app.flow.BaseScreenFragment
import app.image.dpToPx
import app.terms.items.TermsItemAdapter
import app.ui.widget.ErrorViewWrapper
import com.evrevel.love.dating.meet.friends.R
import R.LifecycleFlowCollector
import R.ViewUtils
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tabs.FragmentRootBinding
import ui.decoration.GridSpacingDecoration

abstract class BaseListFragment<VM : NotificationsViewModel> :
    BaseScreenFragment(R.layout.fragment_root) {

    abstract override val viewModel: VM

    /** The list screen's views; valid only while the fragment's view exists. */
    val binding: FragmentRootBinding get() = createViewBinding() as FragmentRootBinding

    /**
     * AdapterUpdater reads this on every items emission, so it must be assigned in
     * onViewCreatedHook before items are delivered. Reading it earlier throws.
     */
    lateinit var adapter: TermsItemAdapter

    override fun onViewCreatedHook() {
        // Kind 0 makes the error view's action reload the list.
        binding.vgError.setOnActionClickListener(ActionClickListener(this, 0))

        // Kind 1 handles a user click and kind 2 a chat click.
        adapter = TermsItemAdapter(
            ActionClickListener(this, 1),
            ActionClickListener(this, 2)
        )

        // The span count 2 must match the 2 given to GridSpacingDecoration, whose 8 dp spacing is
        // converted to pixels.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(
            GridSpacingDecoration(2, dpToPx(8))
        )
        binding.rvList.adapter = adapter

        // Pulling reloads the list; its own loading state shows the progress, so the spinner stops.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh(true)
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        // Kind 3 falls into ActionClickListener's else branch, which logs the search click and
        // emits on events.
        ViewUtils.setClickAction(binding.searchPanel.btnSearch, true, ActionClickListener(this, 3))
    }

    override fun createAnimatorConfig(): AnimatorConfig {
        return ErrorViewWrapper(binding.vgError, 15)
    }

    override val overlayView: View get() = binding.shimmerLayout.root

    /**
     * events go to ItemsCollector, isLoading toggles the search panel, isRefreshing toggles the
     * list, and items feed the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel as NotificationsViewModel

        // Observe events
        LifecycleFlowCollector(
            viewLifecycleOwner,
            vm.events.asSharedFlow(),
            ItemsCollector(this)
        )

        // Loading
        LifecycleFlowCollector(
            viewLifecycleOwner,
            vm.isLoading.asStateFlow(),
            LoadingVisibilityUpdater(binding)
        )

        // Refreshing
        LifecycleFlowCollector(
            viewLifecycleOwner,
            vm.isRefreshing.asStateFlow(),
            ListVisibilityUpdater(binding)
        )

        // Items
        LifecycleFlowCollector(
            viewLifecycleOwner,
            vm.items.asStateFlow(),
            AdapterUpdater(this)
        )
    }
}
