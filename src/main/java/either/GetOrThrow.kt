package either

/** The value; a failure is thrown. */
fun <B> ApiResponse<B, Throwable>.getOrThrow(): B = when (this) {
    is Right -> b
    is Left -> throw a
}
