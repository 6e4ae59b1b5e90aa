package navigation

/**
 * Fragment result keys: IMPORT carries the photos chosen on the selection screen, which the
 * profile's photos page listens for on the activity's fragment manager.
 */
object RequestKeys {
    const val IMPORT = "photo_selection_request"
}
