package fullscreen

/**
 * A screen that draws under the status bar: the system bar insets do not pad its top, and the top
 * inset is passed on to its children.
 */
interface FullScreenFragment
