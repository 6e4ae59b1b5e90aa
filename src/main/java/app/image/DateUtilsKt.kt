/*
 * Provides Date arithmetic and comparison on Calendar. withDateParts, isSameDay, minus and plus
 * all reuse one lazily created shared Calendar, each setting its time before use. getYearsSince
 * uses its own instances. Duration supplies the Calendar field and amount for plus and minus.
 */
package app.image

import java.util.Calendar
import java.util.Date

/**
 * month is 1-based and converted to Calendar's 0-based value; fields passed as null keep the
 * date's existing values.
 */
fun Date.withDateParts(year: Int? = null, month: Int, day: Int, hour: Int? = null, minute: Int? = null, second: Int? = null, millisecond: Int? = null): Date {
    calendar.time = this
    year?.let { calendar.set(Calendar.YEAR, it) }
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DATE, day)
    hour?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
    minute?.let { calendar.set(Calendar.MINUTE, it) }
    second?.let { calendar.set(Calendar.SECOND, it) }
    millisecond?.let { calendar.set(Calendar.MILLISECOND, it) }
    return calendar.time
}

val calendarLazy = lazy { Calendar.getInstance() }
val calendar: Calendar
    get() = calendarLazy.value

fun Date.getYearsSince(): Int {
    val then = Calendar.getInstance()
    then.time = this

    val year = then[Calendar.YEAR]
    val month = then[Calendar.MONTH]
    val day = then[Calendar.DAY_OF_MONTH]

    val now = Calendar.getInstance()
    now.time = Date()

    val currentYear = now[Calendar.YEAR]
    val currentMonth = now[Calendar.MONTH]
    val currentDay = now[Calendar.DAY_OF_MONTH]

    var age = currentYear - year
    // Subtracts a year when this year's anniversary is still ahead: year difference 30, same
    // month, day 19 against day 20 gives 29.
    if (currentMonth < month || currentMonth == month && currentDay < day) --age

    return age
}

fun Date?.isSameDay(date: Date?): Boolean {
    // Null on either side gives false.
    if (date == null) return false
    calendar.time = this ?: return false
    val c2 = Calendar.getInstance()
    c2.time  = date
    return  (calendar[Calendar.YEAR] == c2[Calendar.YEAR] &&
            calendar[Calendar.MONTH] == c2[Calendar.MONTH] &&
            calendar[Calendar.DAY_OF_MONTH] == c2[Calendar.DAY_OF_MONTH])
}

fun Date.minus(duration: Duration): Date {
    calendar.time = this
    calendar.add(duration.unit, -duration.value)
    return calendar.time
}

fun Date.plus(duration: Duration): Date {
    calendar.time = this
    calendar.add(duration.unit, duration.value)
    return calendar.time
}

fun Int.durationOfYears(): Duration = Duration(Calendar.YEAR, this)

/** minus under the name its callers use. */
fun Date.minusDuration(duration: Duration): Date = minus(duration)

/** plus under the name its callers use. */
fun Date.plusDuration(duration: Duration): Date = plus(duration)
