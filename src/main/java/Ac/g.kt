/*
 * Holds a three-part version with each part in 0..255, packed into f, so ordering, equality and
 * hashing all use that one int.
 */
package Ac

class g(val b: Int, val c: Int, val d: Int) : Comparable<g> {
    val f: Int

    init {
        require (b in 0..255 && c in 0..255 && d in 0..255) { "Version components are out of range: $b.$c.$d" }
        // Example: 2.0.20 packs to (2 shl 16) + (0 shl 8) + 20 = 131072 + 0 + 20 = 131092.
        f = (b shl 16) + (c shl 8) + d
    }

    override fun compareTo(other: g): Int {
        return this.f - other.f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is g) return false
        return this.f == other.f
    }

    override fun hashCode() = f

    override fun toString(): String {
        return "$b.$c.$d"
    }

    companion object {
        @JvmField
        val g = Ac.g(2, 0, 20)
    }
}
