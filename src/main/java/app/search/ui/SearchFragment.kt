/*
 * Shows search results in a two-column grid and wires the view model's flows to the adapter,
 * pull-to-refresh, the pagination listener and the filter dialog. onAttach builds the factory
 * before the view model is read. onViewCreatedHook sets up the views, and onViewCreated starts the
 * lifecycle-bound collectors. The binding's teardown detaches the adapter and its observer from
 * the old view.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvents
import app.complaint.adapter.ComplaintAdapter
import app.flow.BaseScreenFragment
import screens.SearchScreensProvider
import R.LifecycleFlowCollector
import ui.decoration.GridSpacingDecoration
import animation.AnimatorConfig
import app.ui.widget.ErrorViewWrapper
import ui.setClickAction
import util.dpToPx
import di.AppComponentImpl
import di.LazyFactory
import user.FlaggedUserItem
import app.binding.FragmentBinder
import com.evrevel.love.dating.meet.friends.search.R
import com.evrevel.love.dating.meet.friends.search.databinding.FragmentSearchBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchFragment : BaseScreenFragment(R.layout.fragment_search) {
    /**
     * These are marked for injection but are assigned directly in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var searchScreensProvider: SearchScreensProvider

    /**
     * Both are assigned in onViewCreatedHook. The collectors that set pagination flags read it,
     * and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var pagination: SearchPagination

    override val viewModel: SearchViewModel by viewModels { viewModelFactory }

    /**
     * On teardown the adapter is removed from the RecyclerView and the observer is unregistered.
     * The lazily created adapter outlives each view and keeps no hold on the destroyed one.
     */
    private val viewBinding: FragmentSearchBinding by FragmentBinder.create(this, FragmentSearchBinding::bind) { binding: FragmentSearchBinding ->
        binding.rvUsers.adapter = null
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        // Only insertions at position 0 scroll to the top, so new results arriving at the start
        // become visible. Insertions further down, such as appended pages, leave the scroll
        // position alone.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                viewBinding.rvUsers.scrollToPosition(positionStart)
            }
        }
    }

    /**
     * Lazy, so the view model is first read after onAttach has set the factory. Handler kind 0
     * serves photo clicks and kind 1 serves chat clicks.
     */
    private val adapter by lazy {
        ComplaintAdapter(SearchEventHandler(0, viewModel), SearchEventHandler(1, viewModel))
    }

    override fun createViewBinding(): androidx.viewbinding.ViewBinding = viewBinding

    override fun onViewCreatedHook() {
        val n = viewBinding
        n.vgError.setOnActionClickListener { viewModel.startSearch(true) }
        n.btnSettings.setClickAction(true) {
            viewModel.analytics.logEventWithParams(AnalyticsEvents.SEARCH_SCREEN_SEARCH_CLICKED, null)
            // The collector on showFilters in onViewCreated opens the filter dialog when this
            // emits.
            viewModel.showFilters.tryEmit(Unit)
        }
        val refreshLayout = n.swipeRefreshLayout
        refreshLayout.setOnRefreshListener { viewModel.startSearch(true) }
        refreshLayout.setColorSchemeResources(2131100558)
        try {
            adapter.registerAdapterDataObserver(adapterObserver)
        } catch (e: Exception) {
            // Registering an observer that is already registered throws; it is ignored here.
        }
        // The spacing decoration also assumes 2 columns, with an 8 dp gap.
        val grid = GridLayoutManager(requireContext(), 2)
        layoutManager = grid
        pagination = SearchPagination(this, grid, 0)
        val recyclerView = n.rvUsers
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(pagination)
        recyclerView.addItemDecoration(GridSpacingDecoration(2, 8.dpToPx()))
    }

    override val screenId: Int? get() = 4

    override fun createAnimatorConfig(): AnimatorConfig = ErrorViewWrapper(viewBinding.vgError, 15)

    override val overlayView: View get() = viewBinding.vgShimmer.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is set in onAttach, before the viewModel delegate is first read.
        val component = LazyFactory.findComponent(this, AppComponentImpl::class.java)
        viewModelFactory = SearchViewModelFactory(component)
        searchScreensProvider = SearchScreensProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val n = viewBinding
        // The binding is captured here and used later inside the refreshing collector.
        super.onViewCreated(view, savedInstanceState)

        LifecycleFlowCollector(viewLifecycleOwner, viewModel.showFilters.asSharedFlow()) {
            // Applying the filter dialog restarts the search with true, just as retry and
            // pull-to-refresh do.
            val dialog = searchScreensProvider.filterDialog { viewModel.startSearch(true) }
            dialog.showNow(parentFragmentManager, null)
            viewModel.analytics.logEventWithParams(AnalyticsEvents.SEARCH_SCREEN_SEARCH_APPEAR, null)
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.results.asStateFlow()) { users ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(users as List<FlaggedUserItem>)
        }
        // Each emission sets whether the last page has been reached, which the pagination listener
        // reads.
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.emptyState.asSharedFlow()) { lastPage ->
            pagination.isLastPage = lastPage
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.refreshing.asSharedFlow()) { loading ->
            n.swipeRefreshLayout.isRefreshing = loading
            pagination.isLoading = loading
        }
    }

    companion object
}
