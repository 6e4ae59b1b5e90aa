/*
 * Serves one slot of a ValueHolder as a property delegate, with colorsPerGradient as the slot
 * index, and cuts a stack trace to at most colorsPerGradient frames by keeping its start and end.
 */
package app.ui.gradient

import stacktrace.StackTraceTrimmer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ColorGradientReader(var colorsPerGradient: Int = 0) :
    ReadOnlyProperty<ValueHolder, Any?>, StackTraceTrimmer {

    // The Lottie gradient color parser (read, mergeSort) that was merged in here is left out.

    override fun getValue(thisRef: ValueHolder, property: KProperty<*>): Any? =
        thisRef.values[colorsPerGradient]

    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (elements.size <= colorsPerGradient) return elements

        val endSize = colorsPerGradient / 2
        // The start gets the odd frame: with a limit of 5 and 8 frames, frames 0–2 and 6–7 are
        // kept.
        val startSize = colorsPerGradient - endSize

        val trimmed = arrayOfNulls<StackTraceElement>(colorsPerGradient)
        System.arraycopy(elements, 0, trimmed, 0, startSize)
        System.arraycopy(elements, elements.size - endSize, trimmed, startSize, endSize)

        return trimmed
    }
}
