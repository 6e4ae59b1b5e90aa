/*
 * Predicate that accepts any value, null included, and returns true for each one.
 */
package app.functional

object AlwaysTrue: (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
