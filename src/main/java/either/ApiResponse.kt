package either

/**
 * What a use case answers: Right with its value, or Left with what it threw.
 */
sealed class ApiResponse<out B, out A : Throwable>

/** Drops the value; a failure is thrown. */
fun ApiResponse<*, Throwable>.asEnd() {
    if (this is Left) throw a
}

/** The value, or defaultValue when the call failed. */
fun <B> ApiResponse<B, Throwable>.asEndOrDefault(defaultValue: B): B = when (this) {
    is Right -> b
    is Left -> defaultValue
}
