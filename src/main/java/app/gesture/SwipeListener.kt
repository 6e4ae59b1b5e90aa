package app.gesture

/** Receives the swipes that SwipeGestureDetector recognises. */
interface SwipeListener {
    /** Returns true when the swipe was handled, which consumes the touch stream. */
    fun onSwipe(direction: SwipeDirection): Boolean
}
