package app.navigation

/**
 * Makes what a screen shows from what the navigator hands it: a fragment from the container's
 * FragmentFactory, or an Intent from the activity.
 */
fun interface FragmentCreator<A, R> {
    fun create(argument: A): R
}
