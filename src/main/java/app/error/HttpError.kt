package app.error

/**
 * The server answered with an HTTP error status; [code] is that status (401: the session is no
 * longer valid).
 */
class HttpError(code: Int, message: String? = null) : Result(code, message)
