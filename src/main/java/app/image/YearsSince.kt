package app.image

import java.util.Calendar
import java.util.Date

/**
 * Whole years from this date until now, e.g. an age from a birthday: a year counts only once its
 * month and day have been reached. A date in the future gives a negative count.
 */
fun Date.yearsSince(): Int {
    val from = Calendar.getInstance().apply { time = this@yearsSince }
    val now = Calendar.getInstance()
    var years = now[Calendar.YEAR] - from[Calendar.YEAR]
    if (now[Calendar.MONTH] < from[Calendar.MONTH] ||
        (now[Calendar.MONTH] == from[Calendar.MONTH] && now[Calendar.DAY_OF_MONTH] < from[Calendar.DAY_OF_MONTH])
    ) {
        years--
    }
    return years
}
