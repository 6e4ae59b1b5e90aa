package app.ext

import either.ApiResponse
import either.Left

/** Runs action with the failure when the call failed; the response is returned as it is. */
inline fun <B> ApiResponse<B, Throwable>.onError(action: (Throwable) -> Unit): ApiResponse<B, Throwable> {
    if (this is Left) action(a)
    return this
}
