package app.error

/**
 * Base of the app's own errors: a code (0 when the failure has none), a message and a cause.
 * Screens tell the kinds apart by subtype (HttpError, ExceptionResult, ApiError, UnexpectedError).
 */
open class Result(
    open val code: Int = 0,
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause) {

    /** An error known by its text alone; the text is the message. */
    constructor(error: String) : this(message = error)

    /** The four-argument form the callers write: code, flags, message, cause. */
    constructor(code: Int, flags: Int, message: String?, cause: Throwable?) : this(code, message, cause)
}
