package app.core

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listener (kind 8, the one ViewUtils.attachPaddingListener installs): hands every
 * insets pass to [callback] together with the view's padding from before the listener was set,
 * and leaves the insets unconsumed for the children.
 */
class PaddingInsetsListener(
    private val kind: Int,
    private val callback: (View, WindowInsetsCompat, Rect) -> Unit,
    private val initialPadding: Rect,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        callback(view, insets, initialPadding)
        return insets
    }
}
