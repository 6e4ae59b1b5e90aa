/*
 * Wraps a Byte that compares and prints as unsigned, while equality and hash use the raw signed
 * byte.
 */
package Ac

class q_2(val b: Byte) : Comparable<q_2> {
    override operator fun compareTo(other: q_2): Int {
        // Masking with 0xff maps byte -1 to 255, so it sorts above byte 1.
        val thisVal = this.b.toInt() and 0xff
        val otherVal = other.b.toInt() and 0xff
        return thisVal.compareTo(otherVal)
    }

    override fun equals(other: Any?): Boolean {
        if (other is q_2) {
            return b == other.b
        }

        return false
    }

    override fun hashCode(): Int = b.toInt()

    override fun toString(): String = (b.toInt() and 0xff).toString()
}
