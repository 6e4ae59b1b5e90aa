/*
 * Iterates over one of seven source kinds chosen by the constructor. The tag b selects the branch
 * in hasNext and next, and c is the cursor. Byte, int, long and short arrays yield each element
 * wrapped in q_2, t_2, v_2 or y_2, while object arrays and Bc.g yield elements as stored.
 */
package Ac

import java.util.NoSuchElementException

open class r_2 private constructor(val d_3: Any, val b: Int) : Iterator<Any?> {
    constructor(array: Array<Any?>) : this(array, 5)
    constructor(array: ByteArray) : this(array, 0)
    constructor(list: Bc.g) : this(list, 4)
    constructor(array: IntArray) : this(array, 1)
    constructor(array: LongArray) : this(array, 2)
    constructor(array: ShortArray) : this(array, 3)

    // Counts down from the element count to zero
    constructor(source: ue.g) : this(source, 6) {
        c = source.d()
    }

    /**
     * For tags 0 to 5, c is the next index, counting up from 0. For tag 6, c is the number of
     * elements still left.
     */
    var c = 0
    final override fun hasNext(): Boolean {
        when (b) {
            0 -> return c < (d_3 as ByteArray).size
            1 -> return c < (d_3 as IntArray).size
            2 -> return c < (d_3 as LongArray).size
            3 -> return c < (d_3 as ShortArray).size
            4 -> return c < (d_3 as Bc.g).size
            5 -> return c < (d_3 as Array<*>).size
            else -> return c > 0
        }
    }

    /**
     * For tag 6, the index is d() minus c before the decrement. Example: with d() of 3, c goes 3,
     * 2, 1 and the indices read are 0, 1, 2.
     */
    final override fun next(): Any? {
        when (b) {
            0 -> {
                if (c >= (d_3 as ByteArray).size) throw NoSuchElementException(c.toString())
                return q_2(d_3[c++])
            }
            1 -> {
                if (c >= (d_3 as IntArray).size) throw NoSuchElementException(c.toString())
                return t_2(d_3[c++])
            }
            2 -> {
                if (c >= (d_3 as LongArray).size) throw NoSuchElementException(c.toString())
                return v_2(d_3[c++])
            }
            3 -> {
                if (c >= (d_3 as ShortArray).size) throw NoSuchElementException(c.toString())
                return y_2(d_3[c++])
            }
            4 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (d_3 as Bc.g).get(c++)
            }
            5 -> {
                try {
                    return (d_3 as Array<*>)[c++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the increment so c stays at the size and later calls fail the same
                    // way.
                    c--
                    throw NoSuchElementException(e.message)
                }
            }
            else -> return (d_3 as ue.g).e((d_3 as ue.g).d() - c--)
        }
    }
}
