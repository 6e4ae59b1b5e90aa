/*
 * Gives a spanCount-column grid equal gaps between columns and spacing above each row after the
 * first, with no gaps at the outer edges.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val spanCount: Int,
    val spacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position: Int = parent.getChildAdapterPosition(view)

        val column = position % spanCount

        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10 and 20 and right 20,
        // 10 and 0, so each inner gap totals 30.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
