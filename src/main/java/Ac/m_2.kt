/*
 * Holds a result in b, where an l_2 means failure and anything else means success. Equality and
 * hash follow b, and a() returns the wrapped Throwable only for an l_2.
 */
package Ac

import java.io.Serializable

class m_2<out T>(
    val b: Any?
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is m_2<*> && b == other.b

    override fun hashCode(): Int =
        b.hashCode()

    companion object {
        @JvmStatic
        fun a(o: Any?): Throwable? =
            when (o) {
                is l_2 -> o.b
                else -> null
            }
    }

    override fun toString(): String =
        when (b) {
            is l_2 -> b.toString() // "Failure($exception)"
            else -> "Success($b)"
        }
}
