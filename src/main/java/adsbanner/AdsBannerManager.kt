package adsbanner

/**
 * Controls the activity's banner ad.
 */
interface AdsBannerManager {
    /** While false, the banner is not shown. */
    var enabled: Boolean

    /** Turns the banner off and hides it. */
    fun disable()

    /** Shows or hides the banner view (View.VISIBLE, View.GONE). */
    fun setVisibility(visibility: Int)
}
