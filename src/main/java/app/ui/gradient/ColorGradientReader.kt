/*
 * Turns a flat JSON list of numbers into a GradientColor. The first colorsPerGradient groups of
 * four values are color stops (position, red, green, blue, each in 0..1), and any values after
 * them are read as (position, alpha) pairs. The two stop lists are then merged so every color gets
 * an alpha. colorsPerGradient is mutable shared state: read may overwrite it, and getValue and
 * trim also use it, so their results depend on the last read.
 */
package app.ui.gradient

import android.graphics.Color
import java.io.IOException
import java.util.Arrays
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A colorsPerGradient of -1 makes read derive the stop count from the number of values read.
 */
class ColorGradientReader(var colorsPerGradient: Int = 0) : ValueReader,
    ReadOnlyProperty<ValueHolder, Any?>, StackTraceTrimmer {

    @Throws(IOException::class)
    override fun read(reader: JsonReader, scale: Float): Any {
        val rawColors = mutableListOf<Float>()

        // Values may come bare or inside one JSON array, and the flag keeps endArray paired with a
        // beginArray that was actually consumed.
        val isArray = reader.peek() == JsonToken.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }

        while (reader.hasNext()) {
            rawColors += reader.nextDouble().toFloat()
        }

        // Four values whose position is 1 become a two-stop gradient of one color: [1, r, g, b]
        // turns into [0, r, g, b, 1, r, g, b].
        if (rawColors.size == 4 && rawColors[0] == 1f) {
            rawColors[0] = 0f
            rawColors += 1f
            rawColors += rawColors[1]
            rawColors += rawColors[2]
            rawColors += rawColors[3]
            colorsPerGradient = 2
        }

        if (isArray) {
            reader.endArray()
        }

        // Every four values count as one stop, so 12 values give 3.
        if (colorsPerGradient == -1) {
            colorsPerGradient = rawColors.size / 4
        }
        var colorCount = colorsPerGradient
        var positions = FloatArray(colorCount)
        var colors = IntArray(colorCount)

        var r = 0
        var g = 0
        var b = 0
        var baseColorsIndex = 0
        while (baseColorsIndex < colorCount * 4) {
            val positionInGradient = baseColorsIndex / 4
            val value = rawColors[baseColorsIndex]
            when (baseColorsIndex % 4) {
                // A position not above the previous one is raised by 0.01, so stops at 0 and 0
                // become 0 and 0.01.
                0 -> positions[positionInGradient] = when {
                    positionInGradient <= 0 -> value
                    positions[positionInGradient - 1] >= value -> {
                        value + 0.01f
                    }
                    else -> value
                }.toFloat()

                // Channels scale from 0..1 to 0..255 by truncation, so 0.5 gives 127.
                1 -> r = (value * 255.0).toInt()
                2 -> g = (value * 255.0).toInt()
                3 -> {
                    b = (value * 255.0).toInt()
                    // A stop's color is stored only once its blue value is read, and it is always
                    // fully opaque.
                    colors[positionInGradient] = Color.argb(255, r, g, b)
                }
            }
            baseColorsIndex++
        }

        val baseColorsCount = baseColorsIndex

        val baseGradient = GradientColor(positions, colors)

        if (rawColors.size > baseColorsCount) {
            colorCount = (rawColors.size - baseColorsCount) / 2
            positions = FloatArray(colorCount)
            val alphas = FloatArray(colorCount)

            baseColorsIndex = 0
            for (i in baseColorsCount until rawColors.size) {
                // Parity uses the absolute index. baseColorsCount is a multiple of 4, so even
                // indices hold positions and odd ones hold alphas.
                if (i % 2 == 0) {
                    positions[baseColorsIndex] = rawColors[i]
                } else {
                    alphas[baseColorsIndex] = rawColors[i]
                    baseColorsIndex++
                }
            }

            // The output has one entry per distinct position from both stop lists.
            val alphasPositions = baseGradient.positions.mergeSort(positions)
            colors = IntArray(alphasPositions.size)
            val baseColors = baseGradient.colors
            for (colorsIndex in colors.indices) {
                val color = alphasPositions[colorsIndex]
                // binarySearch returns the index when the value is found and -(insertion point +
                // 1) otherwise.
                val basePos = Arrays.binarySearch(baseGradient.positions, color)
                val alphaPos = Arrays.binarySearch(positions, color)
                // Taken when the position is a color stop that is either not an alpha stop or is
                // the first alpha stop; the alpha is then derived from the alpha stops.
                colors[colorsIndex] = if (basePos >= 0 && alphaPos <= 0) {
                    val baseColor = baseColors[basePos]
                    // With one alpha stop, or at or before the first one, the first alpha applies.
                    if (colorCount < 2 || color <= positions[0]) {
                        Color.argb(
                            (alphas[0] * 255f).toInt(),
                            Color.red(baseColor),
                            Color.green(baseColor),
                            Color.blue(baseColor)
                        )
                    } else {
                        var alphaCorrection: Float? = null

                        var alphaIndex = 1
                        // Finds the first alpha stop at or past the position, or else the last
                        // one. For example, alphas 0.2 at 0 and 0.8 at 1 give weight 0.5 and alpha
                        // 0.5 at position 0.5.
                        while (alphaIndex < colorCount) {
                            val nextStop = positions[alphaIndex]
                            if (!(nextStop < color) || alphaIndex == colorCount - 1) {
                                alphaCorrection = if (nextStop <= color) {
                                    alphas[alphaIndex]
                                } else {
                                    val prevStop = positions[alphaIndex - 1]
                                    val stopWeight = (color - prevStop) / (nextStop - prevStop)
                                    MathUtils.lerp(
                                        alphas[alphaIndex - 1],
                                        alphas[alphaIndex],
                                        stopWeight
                                    )
                                }
                                break
                            }
                            alphaIndex++
                        }
                        // With colorCount at least 2 the loop reaches its last index, so the value
                        // is set by then.
                        if (alphaCorrection == null) throw IllegalArgumentException("Unreachable code.")
                        Color.argb(
                            (alphaCorrection * 255f).toInt(),
                            Color.red(baseColor),
                            Color.green(baseColor),
                            Color.blue(baseColor)
                        )
                    }
                } else {
                    // Converts a miss into its insertion index, so -3 gives 2 and the next alpha
                    // stop's value is used.
                    val realPos = if (alphaPos < 0) -(alphaPos + 1) else alphaPos
                    val alpha = alphas[realPos]

                    // The first color stop is returned as stored, fully opaque.
                    if (baseColors.size < 2 || color == baseGradient.positions[0]) {
                        baseColors[0]
                    } else {
                        var baseColor: Int? = null
                        var basePositionIndex = 1
                        // Walks the color stops to the first one at or past the position and
                        // blends the two neighbours by stopWeight with interpolateColor. At or
                        // beyond the last stop, that stop's color is used.
                        while (basePositionIndex < colorsPerGradient) {
                            val nextStop = baseGradient.positions[basePositionIndex]
                            if (!(nextStop < color) || basePositionIndex == colorsPerGradient - 1) {
                                baseColor = if (basePositionIndex == colorsPerGradient - 1 && color >= nextStop) {
                                    baseColors[basePositionIndex]
                                } else {
                                    val prevStop = baseGradient.positions[basePositionIndex - 1]
                                    val stopWeight = (color - prevStop) / (nextStop - prevStop)
                                    stopWeight.interpolateColor(
                                        baseColors[basePositionIndex - 1],
                                        baseColors[basePositionIndex])
                                }
                                break
                            }
                            basePositionIndex++
                        }
                        if (baseColor == null) throw IllegalArgumentException("Unreachable code.")

                        Color.argb(
                            (alpha * 255f).toInt(),
                            Color.red(baseColor),
                            Color.green(baseColor),
                            Color.blue(baseColor)
                        )
                    }
                }
            }
            return GradientColor(alphasPositions, colors)
        }
        return baseGradient
    }

    // Merges two sorted arrays; a value present in both is kept once.
    private fun FloatArray.mergeSort(other: FloatArray): FloatArray {
        // An empty side returns the other array itself, not a copy.
        if (isEmpty()) return other
        if (other.isEmpty()) return this

        val total = size + other.size
        val merged = FloatArray(total)
        var duplicates = 0
        var thisIndex = 0
        var otherIndex = 0
        for (mergedIndex in 0 until total) {
            val thisValue = if (thisIndex < size) this[thisIndex] else Float.NaN
            val otherValue = if (otherIndex < other.size) other[otherIndex] else Float.NaN
            if (otherValue.isNaN() || thisValue < otherValue) {
                merged[mergedIndex] = thisValue
                thisIndex++
            } else if (thisValue.isNaN() || otherValue < thisValue) {
                merged[mergedIndex] = otherValue
                otherIndex++
            } else {
                merged[mergedIndex] = thisValue
                thisIndex++
                otherIndex++
                duplicates++
            }
        }
        // Duplicates leave unused trailing slots. [0, 0.5, 1] and [0, 1] give total 5 with 2
        // duplicates, so the last two slots hold NaN and are cut, leaving [0, 0.5, 1].
        return if (duplicates == 0) merged else merged.copyOf(total - duplicates)
    }

    /**
     * Uses colorsPerGradient as the index into the holder's values.
     */
    override fun getValue(thisRef: ValueHolder, property: KProperty<*>): Any? =
        thisRef.values[colorsPerGradient]

    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Keeps at most colorsPerGradient entries: the first half rounded up and the last half
        // rounded down. For example, keeping 5 of 10 retains indices 0–2 and 8–9.
        if (elements.size <= colorsPerGradient) return elements

        val endSize = colorsPerGradient / 2
        val startSize = colorsPerGradient - endSize

        val trimmed = arrayOfNulls<StackTraceElement>(colorsPerGradient)
        System.arraycopy(elements, 0, trimmed, 0, startSize)
        System.arraycopy(elements, elements.size - endSize, trimmed, startSize, endSize)

        return trimmed
    }
}
