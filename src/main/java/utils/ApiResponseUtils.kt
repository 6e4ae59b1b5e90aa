package utils

import either.ApiResponse
import either.Left
import either.Right

/** The value of a successful call; a failed call throws what it failed with. */
fun <B> ApiResponse<B, Throwable>.unwrap(): B = when (this) {
    is Right -> b
    is Left -> throw a
}
