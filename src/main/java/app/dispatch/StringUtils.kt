package app.dispatch

/**
 * Text checks for the revenue reporting: event names must not be null or empty.
 */
object StringUtils {
    /** True for null or "". */
    fun isEmpty(value: String?): Boolean = value == null || value.length == 0
}
