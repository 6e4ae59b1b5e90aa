/*
 * Success side of ApiResponse, holding a non-null value and no error.
 */
package either

data class Right<out B : Any>(val b: B) : ApiResponse<B, Nothing>()
