package profile

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of a screen with a title, a text and one action button. */
class TwoLineActionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnAction: MaterialButton,
    @JvmField val tvMessage: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
