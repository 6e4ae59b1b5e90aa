/*
 * Immutable serializable pair whose string form is (b, c).
 */
package Ac

import java.io.Serializable

data class k_2<out K, out V>(
    val b: K,
    val c: V
) : Serializable {
    override fun toString(): String = "($b, $c)"
}
