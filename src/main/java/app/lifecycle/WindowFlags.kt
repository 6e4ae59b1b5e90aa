package app.lifecycle

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * Pads the screen's view by the window insets of [types] (WindowInsetsCompat.Type bits, e.g. 8 for
 * the keyboard) over its own padding, so the screen draws behind the other bars.
 */
fun applyWindowFlags(fragment: Fragment, types: Int) {
    val view: View = fragment.requireView()
    val padding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets ->
        val bars = insets.getInsets(types)
        target.setPadding(
            padding.left + bars.left,
            padding.top + bars.top,
            padding.right + bars.right,
            padding.bottom + bars.bottom,
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
