package onboarding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of a screen with two buttons and a progress overlay. */
class ButtonPairBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnFirst: MaterialButton,
    @JvmField val btnSecond: MaterialButton,
    @JvmField val progressLayout: FrameLayoutBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
