/*
 * Wraps a list of P_2 types looked up by index. The W_2 constructor keeps the list as it is unless
 * bit 1 of c is set, and in that case rebuilds each type from index f onward.
 */
package Ad

import yd.P_2
import yd.W_2

public class TypeTable(@JvmField val types: List<P_2>) {

    /**
     * Returns the type associated with the given type ID.
     */
    public operator fun get(index: Int): P_2 = types[index]

    public constructor(typeTable: W_2) : this(
        typeTable.d.let { types ->
            if (typeTable.c and 1 == 1) {
                // With five types and f = 2, entries 2 to 4 are rebuilt and entries 0 and 1 are
                // kept as they are.
                val firstNullable = typeTable.f
                types.mapIndexed { i, t ->
                    if (i >= firstNullable) {
                        // Rebuild the type with its nullable flag set
                        val builder = P_2.q(t)
                        builder.f = builder.f or 2
                        builder.h = true
                        val nullableType = builder.e()
                        // A rebuilt type that is not initialized aborts construction with whatever
                        // Ac.e() returns.
                        if (!nullableType.isInitialized()) throw Ac.e()
                        nullableType
                    } else {
                        t
                    }
                }
            } else {
                types
            }
        }
    )
}
