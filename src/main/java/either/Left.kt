/*
 * Failure side of ApiResponse, holding a Throwable and no success value.
 */
package either

data class Left<out A : Throwable>(val a: A) : ApiResponse<Nothing, A>()
