package animation

import app.error.ExceptionResult
import app.error.HttpError
import app.error.Result

/**
 * How a screen shows the errors of its view model (BaseScreenFragment.observe hands them here).
 * setErrorShown follows whether an error is current; a kind of error a screen does not handle shows
 * nothing.
 */
fun interface AnimatorConfig {
    fun setErrorShown(shown: Boolean)

    /** An HTTP 401: the session is no longer valid. */
    fun onUnauthorized(error: HttpError) = Unit

    fun onHttpError(error: HttpError) = Unit

    /** A failure without an HTTP answer, e.g. no connection. */
    fun onException(error: ExceptionResult) = Unit

    fun onError(error: Result) = Unit
}
