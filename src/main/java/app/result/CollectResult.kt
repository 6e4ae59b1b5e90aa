package app.result

import either.ApiResponse
import either.Left

/**
 * Hands a failed call's exception to onFailure; a success does nothing. A failure that is not an
 * Exception (an Error) is thrown instead.
 */
suspend fun ApiResponse<*, Throwable>.collectResult(onFailure: suspend (Exception) -> Unit) {
    if (this is Left) {
        onFailure(a as? Exception ?: throw a)
    }
}
