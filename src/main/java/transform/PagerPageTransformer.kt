package transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.image.dpToPx

/**
 * Pulls each page of a horizontal pager toward the current one by [offsetDp] per page, so that
 * the neighbours' edges show beside it (the profile tab uses 18 with its 16 dp side padding).
 */
class PagerPageTransformer(private val offsetDp: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * dpToPx(offsetDp)
    }
}
