package R

import android.view.View

/**
 * Invokes the delegate once the user has tapped [clickLimit] times, each tap
 * within [intervalMs] of the previous counted one. A slower tap resets the
 * counter without being counted.
 */
class RapidTapListener(
    private val action: ForwardingAction,
) : View.OnClickListener {

    private val intervalMs = 500L
    private val clickLimit = 10

    private var lastClickTime = 0L
    private var clickCount = 0

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val last = lastClickTime
        // The first tap always counts because lastClickTime is 0. A gap of intervalMs or more
        // resets the counter, and that tap is not counted, so the next tap starts a new run.
        if (last != 0L && now - last >= intervalMs) {
            lastClickTime = 0L
            clickCount = 0
        } else {
            lastClickTime = now
            // The count is not reset after firing, so the 10th quick tap and every quick tap after
            // it invoke the action.
            if (++clickCount >= clickLimit) {
                action(v)
            }
        }
    }
}
