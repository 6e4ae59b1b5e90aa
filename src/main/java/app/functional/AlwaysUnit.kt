/*
 * No-op callback taking three values of any type, null included; it ignores them and returns Unit.
 */
package app.functional

object AlwaysUnit: (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
