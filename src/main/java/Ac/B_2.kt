/*
 * Computes the value on first read by calling b, caches it in c and clears b, with no locking; b
 * must be set before that read.
 */
package Ac

import java.io.Serializable

class B_2<T> : h<T>, Serializable {
    override val value: T
        get() {
            if (c === x_2.a) {
                c = b!!()
                b = null
            }
            @Suppress("UNCHECKED_CAST")
            return c as T
        }

    var b: (() -> T)? = null
    var c: Any? = x_2.a

    override fun toString(): String = if (c !== x_2.a) value.toString() else "Lazy value not initialized yet."
}
