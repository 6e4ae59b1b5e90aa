package util

import either.ApiResponse
import utils.unwrap

/** Returns normally for a successful call; a failed one throws what it failed with. */
fun checkSuccess(result: ApiResponse<*, Throwable>) {
    result.unwrap()
}
