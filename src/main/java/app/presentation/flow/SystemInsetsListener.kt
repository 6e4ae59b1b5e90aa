/*
 * Applies the system bar bottom inset as the view's bottom padding once, then clears the view's
 * insets listener so later inset changes are ignored. The insets are passed on unchanged.
 */
package app.presentation.flow

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import common.setPaddingOrKeep

class SystemInsetsListener: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat, initialState: Rect): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPaddingOrKeep(bottom = systemInsets.bottom)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        return insets
    }
}
