package app.search.ui

import androidx.recyclerview.widget.GridLayoutManager
import ui.paging.EndlessScrollListener

/**
 * Asks the search for the next page when the grid is scrolled to its end: the next page starts
 * after the results shown so far. kind tells the paged list apart; 0 is the search grid.
 */
class SearchPagination(
    private val fragment: SearchFragment,
    private val layoutManager: GridLayoutManager,
    private val kind: Int,
) : EndlessScrollListener() {

    override fun loadNextPage() {
        val viewModel = fragment.viewModel
        viewModel.pageNumber.value = viewModel.results.value.size
    }

    override fun getTotalItemCount(): Int = layoutManager.itemCount

    override fun getFirstVisibleItemPosition(): Int = layoutManager.findFirstVisibleItemPosition()

    override fun getVisibleItemCount(): Int = layoutManager.childCount
}
