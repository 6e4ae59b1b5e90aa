package app.search.ui

import user.FlaggedUserItem

/**
 * Result listener of a screen opened from the search results: the user was blocked there, so the
 * results drop them. kind says which screen sent it (1 the profile, 0 the chat).
 */
class ComponentsInitContinuation(
    private val viewModel: SearchViewModel,
    private val item: FlaggedUserItem,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.results.value = viewModel.results.value.filter { (it as? FlaggedUserItem)?.id != item.id }
    }
}
