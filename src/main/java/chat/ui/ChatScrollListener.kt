/*
 * After every scroll, it reads the first visible item position and pushes it into the view model,
 * both as a flag and as a raw position.
 */
package chat.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for the chat recycler view.
 */
class ChatScrollListener(
    private val fragment: ChatFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val visibleItemPosition = this.fragment.layoutManager?.findFirstVisibleItemPosition() ?: return
        // Position 0 sets false and position 3 sets true. An empty list reports NO_POSITION (-1),
        // which also sets false.
        this.fragment.viewModel.isLoadingMessages.value = visibleItemPosition > 0
        this.fragment.viewModel.lastMessageState.value = visibleItemPosition
    }
}
