package app.error

/**
 * The server answered but reported a failure; [message] is the server's error text.
 */
class ApiError(code: Int = 0, message: String? = null, cause: Throwable? = null) : Result(code, message, cause) {

    /** The four-argument form the callers write: code, flags, message, cause. */
    constructor(code: Int, flags: Int, message: String?, cause: Throwable?) : this(code, message, cause)
}
