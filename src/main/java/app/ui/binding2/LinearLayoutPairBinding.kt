/*
 * Holds an already-found root and its two rows as fields, and inflates or looks up nothing itself.
 */
package app.ui.binding2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of a layout with two clickable rows. */
class LinearLayoutPairBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val firstRow: LinearLayout,
    @JvmField val secondRow: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
