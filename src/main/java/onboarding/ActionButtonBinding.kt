package onboarding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of a screen with an image, a title, a text and one action button. */
class ActionButtonBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnAction: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = root
}
