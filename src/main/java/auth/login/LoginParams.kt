/*
 * Email and password credentials passed to the sign-in use case.
 */
package auth.login

data class Params(
    val email: String,
    val password: String,
)
