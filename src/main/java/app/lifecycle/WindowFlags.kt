package app.lifecycle

import androidx.fragment.app.Fragment
import ui.attachPaddingListener

/**
 * Pads the screen's view by the window insets of [types] (WindowInsetsCompat.Type bits, e.g. 8 for
 * the keyboard) over its own padding, so the screen draws behind the other bars.
 */
fun applyWindowFlags(fragment: Fragment, types: Int) =
    fragment.requireView().attachPaddingListener { view, insets, padding ->
        val bars = insets.getInsets(types)
        view.setPadding(
            padding.left + bars.left,
            padding.top + bars.top,
            padding.right + bars.right,
            padding.bottom + bars.bottom,
        )
    }
