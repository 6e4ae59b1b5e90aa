/*
 * Pairs a Calendar field constant with an amount, which plus and minus apply to shift a Date.
 */
package app.image

import java.util.Date

data class Duration(val unit: Int, val value: Int) {
    init {
        val now = Date()
        calendar.time = now
        calendar.add(unit, -value)
        val start = calendar.time

        val end = Date()
        calendar.time = end
        calendar.add(unit, value)
        val end1 = calendar.time
    }
}
