/*
 * Calls loadNextPage when scrolling reaches the end of the list. The class sets isLoading but
 * never clears it, so subclasses must reset it after a page arrives and set isLastPage to stop for
 * good.
 */
package ui.paging

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    var isLoading = false
    var isLastPage = false

    abstract fun loadNextPage()
    abstract fun getTotalItemCount(): Int
    abstract fun getFirstVisibleItemPosition(): Int
    abstract fun getVisibleItemCount(): Int

    // Requests the next page once the end of the list has been scrolled into view
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isLoading && !isLastPage) {
            val visibleItemCount = getVisibleItemCount()
            // With first visible 18, 3 visible and 20 in total, 21 >= 20 triggers a load; a
            // negative first position never does.
            if (getFirstVisibleItemPosition() + visibleItemCount >= getTotalItemCount() && getFirstVisibleItemPosition() >= 0) {
                isLoading = true
                loadNextPage()
            }
        }
    }
}
