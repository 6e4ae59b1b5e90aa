package app.binding.defaults

/**
 * The callback for a view binding whose view is destroyed when the screen has nothing to release:
 * it does nothing.
 */
object DefaultBindingFactory : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
