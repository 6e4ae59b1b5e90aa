/*
 * Gives every pager item 16 dp of left and right spacing and leaves top and bottom untouched.
 */
package my.profile.screen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.dpToPx

class SidePaddingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        rect.left = dpToPx(16)
        // Copies the left value so both sides always match.
        rect.right = rect.left
    }
}
