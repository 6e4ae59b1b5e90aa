/*
 * Turns fling gestures into up, down, left or right swipe callbacks. The caller must route touch
 * events into detector, which reports back to this class. Scroll, tap and press callbacks are all
 * declined; only onFling acts. Distance and speed thresholds are read once from ViewConfiguration
 * at construction, in density-scaled pixels and pixels per second.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
Simple swipe event detection.

@param context: context
@param listener: SwipeListener (up, down, left, right events)
 **/
class SwipeGestureDetector(
    context: Context, private val listener: SwipeListener
) : GestureDetector.OnGestureListener {

    /**
     * This object is passed as its own listener, so flings seen by detector reach onFling below.
     */
    val detector = GestureDetector(context, this)

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int

    init {
        ViewConfiguration.get(context).apply {
            touchSlop = scaledTouchSlop
            minFlingVelocity = scaledMinimumFlingVelocity
            maxFlingVelocity = scaledMaximumFlingVelocity
        }
    }

    override fun onDown(e: MotionEvent) = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = false

    override fun onFling(
        firstEvent: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // With no starting event there is nothing to measure a distance from, so the fling is not
        // handled.
        firstEvent ?: return false

        val deltaX = e2.x - firstEvent.x
        val deltaY = e2.y - firstEvent.y

        val deltaAbsoluteX = abs(deltaX)
        val deltaAbsoluteY = abs(deltaY)

        val max = maxFlingVelocity
        val min = minFlingVelocity

        // The larger displacement picks the axis, and a tie goes to vertical. For example, deltaX
        // 120 and deltaY -40 is tested as horizontal and may give Right, while 50 and 50 is tested
        // as vertical and may give Down.
        if (deltaAbsoluteX > deltaAbsoluteY) {
            // The travel must be strictly beyond touch slop, and the speed strictly between the
            // minimum and maximum fling velocities. A speed exactly at either bound is rejected.
            if (abs(deltaX) > touchSlop && abs(velocityX) > min && abs(velocityX) < max)
                // The listener's return value becomes onFling's result, so the listener decides
                // whether the fling counts as consumed.
                return if (deltaX > 0) listener.onSwipe(SwipeDirection.Right)
                else listener.onSwipe(SwipeDirection.Left)
        } else {
            if (abs(deltaY) > touchSlop && abs(velocityY) > min && abs(velocityY) < max)
                return if (deltaY > 0) listener.onSwipe(SwipeDirection.Down)
                else listener.onSwipe(SwipeDirection.Up)
        }

        // Reached when the dominant axis fails its thresholds; the other axis is never tried as a
        // fallback.
        return false
    }
}
