package app.gesture

/** Direction of a fling that SwipeGestureDetector recognised as a swipe. */
enum class SwipeDirection {
    Up,
    Down,
    Left,
    Right,
}
