package app.navigation

import router.parcel.Router

/** Router calls that screens make on leaving. */
object RouterExtensions {

    /** Leaves the current screen of the app flow. */
    fun finish(router: Router) = router.pop()
}
