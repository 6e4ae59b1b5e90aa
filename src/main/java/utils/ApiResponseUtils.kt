package utils

import either.ApiResponse
import either.getOrThrow

/** The value of a successful call; a failed call throws what it failed with. */
fun <B> ApiResponse<B, Throwable>.unwrap(): B = getOrThrow()
