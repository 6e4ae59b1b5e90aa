package app.network

import either.ApiResponse
import utils.unwrap

/** The value of a successful call; a failed call throws what it failed with. */
fun <B> ApiResponse<B, Throwable>.checkResponse(): B = unwrap()
