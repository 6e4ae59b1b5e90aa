/*
 * Adds bottomSpacing below each item but the last; with no adapter attached nothing is set.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
    val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // With 5 items, positions 0 to 3 get the spacing and position 4 gets none.
        if (parent.getChildAdapterPosition(view) != adapter.itemCount - 1) {
            outRect.bottom = bottomSpacing
        }
    }
}
