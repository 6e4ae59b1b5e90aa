package app.flow

/**
 * What a screen does on a system back press; BackPressCallback calls it.
 */
fun interface BackHandler {
    fun handleBack(keepStack: Boolean)
}
