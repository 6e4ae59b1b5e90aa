package ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls [listener] with the view and its window insets on each change; the listener returns the insets to pass on. */
fun View.applyWindowsInsets(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) =
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)

/** The system bars' insets. */
val WindowInsetsCompat.windowInsets: Insets get() = getInsets(WindowInsetsCompat.Type.systemBars())
