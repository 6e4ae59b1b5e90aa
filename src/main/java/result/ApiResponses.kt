package result

import either.ApiResponse
import either.Left
import either.Right

/** The use case's value; the failure it answered with is thrown. */
fun <B> ApiResponse<B, Throwable>.getOrThrow(): B = when (this) {
    is Right -> b
    is Left -> throw a
}
