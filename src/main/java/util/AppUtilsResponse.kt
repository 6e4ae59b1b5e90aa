package util

import either.ApiResponse
import either.Left
import either.Right

/** The call's value; a failed call throws what it failed with. */
fun <R> AppUtils.handleResponse(response: ApiResponse<R, Throwable>): R = when (response) {
    is Right -> response.b
    is Left -> throw response.a
}
