/*
 * Adds top spacing between list rows: 16 dp above headers and 8 dp above expandable rows.
 */
package app.list2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The first adapter position gets no offset, so the list starts flush with its top edge.
        // Other holder types get no offset either.
        if (parent.getChildAdapterPosition(view) == 0) return
        when (parent.getChildViewHolder(view)) {
            is HeaderViewHolder -> outRect.top = 16.dpToPx()
            is ExpandableViewHolder -> outRect.top = 8.dpToPx()
        }
    }
}
