package app.signup2

import app.config.Gender

/**
 * Parameters for sign up requests
 */
data class SignUpParams(
    val email: String,
    val password: String,
    val gender: Gender,
    val age: Int
)

/** Parameters of the automatic sign-up: the account's email and password come from the install. */
data class AutoSignUpParams(
    val gender: Gender,
    val age: Int
)

/** Parameters of the sign-up with a social account: its token stands for email and password. */
data class SignUpParams2(
    val gender: Gender,
    val age: Int
)
