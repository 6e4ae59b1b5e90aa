package either

/**
 * A screen that can refuse an ad placement while it is on top of the back stack.
 */
interface PlacementHandler {
    fun isPlacementAllowed(placement: String): Boolean
}
