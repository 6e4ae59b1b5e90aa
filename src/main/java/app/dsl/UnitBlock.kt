/*
 * A single shared function object that accepts any argument and does nothing.
 */
package app.dsl

class UnitBlock private constructor(private val arity: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}

    companion object {
        val instance: UnitBlock = UnitBlock(1)
    }
}
