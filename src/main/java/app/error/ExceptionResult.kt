package app.error

/**
 * A request that failed without an HTTP answer, e.g. no connection; [cause] is the failure.
 */
class ExceptionResult(cause: Throwable? = null) : Result(message = cause?.message, cause = cause)
