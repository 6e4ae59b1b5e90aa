/*
 * Holds the already-found views of one screen as a ViewBinding; it has no bind or inflate of its
 * own, so its caller must supply every view, and progressLayout is a nested binding rather than a
 * view.
 */
package actions

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import onboarding.FrameLayoutBinding

/** Binding of a screen with four buttons, a text and a progress overlay. */
class FourButtonBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val button1: MaterialButton,
    @JvmField val button2: MaterialButton,
    @JvmField val button3: MaterialButton,
    @JvmField val button4: MaterialButton,
    @JvmField val tvText: TextView,
    @JvmField val progressLayout: FrameLayoutBinding,
) : ViewBinding {
    /**
     * Answers the constraint root, widened to View as the interface asks.
     */
    override fun getRoot(): View = root
}
