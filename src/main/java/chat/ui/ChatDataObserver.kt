/*
 * Keeps the chat list pinned to its latest item by calling ChatFragment.scrollToLatest after
 * inserts, moves and single-item changes. Each scroll is skipped while the fragment has no
 * layoutManager. A single removal instead rebinds its neighbour.
 */
package chat.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class ChatDataObserver(
    private val fragment: ChatFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        ChatFragment.scrollToLatest(this.fragment, this.fragment.layoutManager ?: return)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        ChatFragment.scrollToLatest(this.fragment, this.fragment.layoutManager ?: return)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        // Batch changes never scroll: a change with itemCount 3 is ignored.
        if (itemCount == 1) {
            ChatFragment.scrollToLatest(this.fragment, this.fragment.layoutManager ?: return)
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        // Removing position 5 rebinds 4. Removing position 0 clamps to 0, the item that moved up.
        // The Unit payload asks for a partial rebind.
        if (itemCount == 1) {
            // Rebind the item that preceded the removed one
            this.fragment.adapter.notifyItemChanged(max(0, positionStart - 1), Unit)
        }
    }
}
