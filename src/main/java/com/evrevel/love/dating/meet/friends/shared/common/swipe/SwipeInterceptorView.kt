/*
 * Wraps its children in a FrameLayout that passes every intercepted touch event to a
 * SwipeGestureDetector, which is built with this view as its SwipeListener. Swipes it reports are
 * forwarded to the listener given to setListener.
 */
package com.evrevel.love.dating.meet.friends.shared.common.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.gesture.SwipeDirection
import app.gesture.SwipeGestureDetector
import app.gesture.SwipeListener

class SwipeInterceptorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), SwipeListener {

    var gestureHelper: SwipeGestureDetector
        private set

    private var listener: SwipeListener? = null

    /**
     * Returns false while no listener has been set, so a swipe counts as unhandled until
     * setListener is called.
     */
    override fun onSwipe(event: SwipeDirection): Boolean =
        listener?.onSwipe(event) == true

    init {
        gestureHelper = SwipeGestureDetector(context, this)
    }

    /**
     * The detector's return value decides whether this view takes over the gesture from its
     * children or lets the events keep flowing to them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return gestureHelper.detector.onTouchEvent(ev)
    }

    fun setListener(listener: SwipeListener) {
        this.listener = listener
    }
}
