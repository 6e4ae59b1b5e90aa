/*
 * Keeps the chat list at its head: when the adapter inserts rows at position 0, or moves a row to
 * position 0, the fragment's scrollToTop brings position 0 into view.
 */
package chats

import androidx.recyclerview.widget.RecyclerView

class ChatsAdapterObserver(
    private val fragment: ChatsFragment
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        with(fragment) {
            val binding = binding
            if (positionStart == 0) scrollToTop(binding.rvList)
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        with(fragment) {
            val binding = binding
            if (toPosition == 0) scrollToTop(binding.rvList)
        }
    }
}
