/*
 * Serializable triple with value equality over all three fields.
 */
package Ac

import java.io.Serializable

class p_2<A, B, C>(
    val b: A,
    val c: B,
    val d: C
) : Serializable {

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else
            other is p_2<*, *, *>
                    && b == other.b
                    && c == other.c
                    && d == other.d

    /**
     * Null fields count as 0. Example: Ints 1, 2, 3 give 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int =
        31 * (31 * (b?.hashCode() ?: 0) + (c?.hashCode() ?: 0)) + (d?.hashCode() ?: 0)

    override fun toString(): String = "($b, $c, $d)"
}
