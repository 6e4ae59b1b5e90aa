/*
 * Wraps a Throwable as a failure value, with equality and hash taken from that Throwable.
 */
package Ac

import java.io.Serializable

class l_2(
    exception: Throwable
) : Serializable {
    val b: Throwable = exception

    override fun equals(other: Any?): Boolean = other is l_2 && b == other.b
    override fun hashCode(): Int = b.hashCode()
    override fun toString(): String = "Failure($b)"
}
