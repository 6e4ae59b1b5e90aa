/*
 * Puts leftSpacing before each item after the first adapter item, so gaps fall only between items.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LeftSpacingDecoration(
    val leftSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (-1) fails this test and gets no spacing.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = leftSpacing
        }
    }
}
