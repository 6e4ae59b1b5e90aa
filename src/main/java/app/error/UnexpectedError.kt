package app.error

/**
 * A failure the app has no kind for: a server text, a string resource to show ([messageResId]),
 * or another throwable wrapped as [cause].
 */
class UnexpectedError(
    message: String? = null,
    cause: Throwable? = null,
    val messageResId: Int? = null,
    code: Int = 0,
) : Result(code, message, cause) {

    /** An error shown by a string resource. */
    constructor(messageResId: Int) : this(null, null, messageResId)

    /** The four-argument form the callers write: code, flags, message, cause. */
    constructor(code: Int, flags: Int, message: String?, cause: Throwable?) : this(message, cause, null, code)
}
