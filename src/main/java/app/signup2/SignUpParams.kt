package app.signup2

import app.config.Gender

/**
 * Parameters for sign up requests
 */
data class Params(
    val email: String,
    val password: String,
    val gender: Gender,
    val age: Int
)
