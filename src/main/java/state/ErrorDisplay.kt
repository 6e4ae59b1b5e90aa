package state

/** How a screen shows its errors. */
typealias ErrorDisplay = animation.AnimatorConfig
