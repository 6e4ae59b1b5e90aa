package chat.toolbar

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Shows the chat's collapsed toolbar (the minimized profile) once the app bar with the expanded
 * profile has scrolled fully out of view, and hides it while any of the expanded profile shows.
 * The list's frame, laid out below the app bar as tall as when the bar is collapsed, is padded at the
 * bottom by the part that the bar pushes off the screen, so the newest messages stay in view.
 * destroy stops following the app bar, when the view goes.
 */
class ToolbarCollapseController(
    private val root: View,
    private val appBar: AppBarLayout,
    private val list: RecyclerView,
    private val collapsedToolbar: View,
) {

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
        collapsedToolbar.isVisible = bar.totalScrollRange + verticalOffset == 0
        (list.parent as View).updatePadding(bottom = bar.totalScrollRange + verticalOffset)
    }

    init {
        appBar.addOnOffsetChangedListener(offsetListener)
    }

    fun destroy() {
        appBar.removeOnOffsetChangedListener(offsetListener)
    }
}
