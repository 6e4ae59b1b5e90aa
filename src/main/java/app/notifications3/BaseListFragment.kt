package app.notifications3

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.core.PaddingInsetsListener
import app.terms.items.TermsItemAdapter
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.decoration.GridSpacingDecoration

abstract class BaseListFragment<VM : NotificationsViewModel> :
    BaseScreenFragment<FragmentRootBinding>(R.layout.fragment_root) {

    /**
     * Assigned in onViewCreatedHook. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TermsItemAdapter

    override fun onViewCreatedHook() {
        // Kind 0 retries by forcing a full reload of the list.
        binding.vgError.setOnActionClickListener(ActionClickListener(this, 0))

        adapter = TermsItemAdapter(
            ActionClickListener(this, 1),
            ActionClickListener(this, 2)
        )

        // The span count of 2 must match the 2 given to GridSpacingDecoration so spacing lines up
        // with the columns.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(
            GridSpacingDecoration(2, dpToPx(8))
        )
        binding.rvList.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener(PaddingInsetsListener(9, binding, this))
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        // Kind 3 falls into the else branch, which is the search action.
        ViewUtils.setClickAction(binding.searchPanel.btnSearch, true, ActionClickListener(this, 3))
    }

    override fun createAnimatorConfig(): ErrorStateHandler {
        return MultiTypeHandler(binding.vgError, 15)
    }

    override fun getOverlayView(): View = binding.shimmerLayout.root

    /**
     * Collectors are scoped to viewLifecycleOwner, not the fragment, because the binding they
     * touch lives only as long as the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel as NotificationsViewModel

        // Observe events
        vm.events.asSharedFlow().collectWhenStarted(
            viewLifecycleOwner,
            ItemsCollector(this, null)
        )

        // Loading
        vm.isLoading.asStateFlow().collectWhenStarted(
            viewLifecycleOwner,
            LoadingVisibilityUpdater(binding)
        )

        // Refreshing
        vm.isRefreshing.asStateFlow().collectWhenStarted(
            viewLifecycleOwner,
            ListVisibilityUpdater(binding)
        )

        // Items
        vm.items.asSharedFlow().collectWhenStarted(
            viewLifecycleOwner,
            AdapterUpdater(this)
        )
    }
}
