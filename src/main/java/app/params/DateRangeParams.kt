/*
 * Holds an optional start and end date, with equality and hashing based on both.
 */
package app.params

import java.util.Date

class DateRangeParams(val startDate: Date?, val endDate: Date?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRangeParams) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        return true
    }

    override fun hashCode(): Int {
        // A null date adds 0. With the usual multiplier of 31, two null dates hash to 0, and each
        // date's position changes the result.
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Params(start=$startDate, end=$endDate)"
    }
}
