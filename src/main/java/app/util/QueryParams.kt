package app.util

/**
 * Splits a query string such as "utm_source=google&utm_medium=organic" into name/value pairs. Values
 * are kept as written (not URL-decoded); a part without '=' maps to "".
 */
fun String.parseQueryParams(): Map<String, String> =
    split('&').filter { it.isNotEmpty() }.associate { part ->
        val eq = part.indexOf('=')
        if (eq < 0) part to "" else part.substring(0, eq) to part.substring(eq + 1)
    }
