package R

import android.os.SystemClock
import android.view.View

/**
 * Forwards each click to [action] with the clicked [View], dropping clicks
 * that arrive within one second of the last accepted one.
 */
class ThrottledClickListener(
    private val action: ForwardingAction,
) : View.OnClickListener {

    private val intervalMs = 1000L

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
        // throttle window.
        val now: Long = SystemClock.elapsedRealtime()
        // A dropped click does not update lastClickTime. Constant tapping still gets one click
        // through every second.
        if (now - lastClickTime < intervalMs) return

        lastClickTime = SystemClock.elapsedRealtime()
        action(view)
    }
}
