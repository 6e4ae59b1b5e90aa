/*
 * Appends each page of users the search emits to the view model's results, then clears the loading
 * and refreshing flags and reports whether the page was empty.
 */
package app.search.ui

class ResultsUpdateLambda(
    private val viewModel: SearchViewModel
) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(newResults: List<Any?>) {
        // Builds a new list rather than changing the one already published.
        val updatedResults: MutableList<Any?> = viewModel.results.value.toMutableList()
        updatedResults.addAll(newResults)
        viewModel.results.value = updatedResults
        viewModel.loadingState.value = false
        viewModel.refreshing.emit(false)
        // An empty page means there is nothing more to load
        viewModel.emptyState.emit(newResults.isEmpty())
    }
}
