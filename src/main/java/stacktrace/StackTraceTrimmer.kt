package stacktrace

/** Shortens a stack trace before it is stored with a report. */
interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?>
}
