package common

import android.view.View

/**
 * Sets the view's padding; sides that are not passed keep their current padding.
 */
fun View.setPaddingOrKeep(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    setPadding(left, top, right, bottom)
}
