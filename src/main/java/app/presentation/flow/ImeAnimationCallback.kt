/*
 * Animates a layout's bottom padding while the keyboard slides in or out, blending between the
 * remembered keyboard height and the system bar inset. onStart records the keyboard height while
 * the IME is visible, and onProgress interpolates by the IME animation's alpha. onEnd sets the
 * final padding, then notifies each registered listener and removes it.
 */
package app.presentation.flow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import keyboard.isImeVisible
import app.listeners.ListenerRegistry
import common.setPaddingOrKeep
import kotlin.math.abs

class ImeAnimationCallback(private val layout: ConstraintLayout) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    /**
     * Holds the last keyboard bottom inset seen while the keyboard was visible. It is kept after
     * the keyboard hides, so the closing animation can start from it.
     */
    var lastBottomInset = 0

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // listeners only act once the animation has ended
        ListenerRegistry.listeners.forEach { }
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        val insets = ViewCompat.getRootWindowInsets(layout) ?: return bounds
        if (layout.isImeVisible()) {
            lastBottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        }
        ListenerRegistry.listeners.forEach { }
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeAnimation = runningAnimations.find { (it.typeMask and WindowInsetsCompat.Type.ime()) != 0 }
            ?: return insets
        val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // With the keyboard visible, lastBottomInset 800, bars 48 and alpha 0.25, the padding is
        // 800*0.25 + 48*0.75 = 200 + 36 = 236.
        layout.setPaddingOrKeep(
            bottom = abs(
            (lastBottomInset * if (layout.isImeVisible()) imeAnimation.alpha
            else 1 - imeAnimation.alpha).toInt() + (insetsValue * if (layout.isImeVisible()) 1 - imeAnimation.alpha
            else imeAnimation.alpha).toInt()
        )
        )
        ListenerRegistry.listeners.forEach { }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        val insets = ViewCompat.getRootWindowInsets(layout)
        val bottomInset = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
        layout.setPaddingOrKeep(bottom = if (layout.isImeVisible()) lastBottomInset else bottomInset)
        // Each listener is notified once and then dropped from the registry.
        ListenerRegistry.listeners.forEach { listener ->
            listener.onEnd()
            ListenerRegistry.listeners.remove(listener)
        }
    }
}
