package ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import R.ViewUtils

/** Calls back with the view, its insets and its first padding on each change of the window insets. */
fun View.attachPaddingListener(callback: (View, WindowInsetsCompat, Rect) -> Unit) =
    ViewUtils.attachPaddingListener(this, callback)
