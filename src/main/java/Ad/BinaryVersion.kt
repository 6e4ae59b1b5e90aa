/*
 * Holds a version as an int array, exposing the first three entries as major, minor and patch and
 * any further entries as extraComponents. isAtLeast compares only major, then minor, then patch,
 * while equality also needs the same concrete subclass and the same extra components.
 */
package Ad

public abstract class BinaryVersion(vararg numbers: Int) {
    @JvmField
    public val numbers: IntArray

    @JvmField
    public val major: Int
    @JvmField
    public val minor: Int
    @JvmField
    public val patch: Int
    @JvmField
    public val extraComponents: List<Int>

    init {
        this.numbers = numbers
        // Missing positions default to -1, so numbers (1, 4) give major 1, minor 4, patch -1.
        this.major = numbers.getOrElse(0) { -1 }
        this.minor = numbers.getOrElse(1) { -1 }
        this.patch = numbers.getOrElse(2) { -1 }
        extraComponents = when {
            numbers.size <= 3 -> emptyList()
            // The length limit is checked only when there are more than three numbers.
            numbers.size > 1024 -> throw IllegalArgumentException(
                "BinaryVersion with length more than 1024 are not supported." +
                        " Provided length ${numbers.size}."
            )
            else -> numbers.asList().subList(3, numbers.size).toList()
        }
    }

    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    final override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // Two different subclasses built from the same numbers are never equal.
        if (this::class != other::class) return false
        other as BinaryVersion

        return major == other.major && minor == other.minor && patch == other.patch &&
                extraComponents == other.extraComponents
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    /**
     * Output stops at the first -1, so (1, -1, 3) prints "1", and an empty array prints "unknown".
     */
    final override fun toString(): String = numbers.takeWhile { x -> x != -1 }.ifEmpty {
        listOf("unknown")
    }.joinToString(separator = ".")
}
