/*
 * Computes the value once on first read, even when several threads read it. Once c is set, a
 * volatile read returns it without locking; until then the initializer runs under a lock on d and
 * is then dropped.
 */
package Ac

import java.io.Serializable

class o_2<T>(initializer: () -> T) : h<T>, Serializable {
    override val value: T
        get() {
            val _v1 = c
            if (_v1 !== x_2.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // Rechecks c under the lock, so a thread that waited on the lock does not run the
            // initializer a second time.
            return synchronized(d) {
                val _v2 = c
                if (_v2 !== x_2.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = b!!()
                    c = typedValue
                    b = null
                    typedValue
                }
            }
        }

    var b: (() -> T)? = initializer
    @Volatile var c: Any? = x_2.a
    val d: Any = this

    override fun toString(): String = if (c !== x_2.a) value.toString() else "Lazy value not initialized yet."
}
