/*
 * Registers as a view attach listener that, on the first attach, unregisters itself and asks for
 * window insets to be dispatched again; detaching does nothing.
 */
package R

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Removes itself once the view is attached and requests window insets for it.
 */
class OneShotAttachListener(private val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> ({
                // Removing first means a later re-attach triggers no further insets request from
                // this listener.
                view.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            })()
            else -> ({
                view.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            })()
        }
    }

    private fun noOp(view: View) {}
}
