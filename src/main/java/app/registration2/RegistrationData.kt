/*
 * Registration inputs: gender, birthday, email and password, each of which may be null.
 */
package app.registration2

import app.config.Gender
import java.util.Date

data class RegistrationData(
    val gender: Gender?,
    val birthday: Date?,
    val email: String?,
    val password: String?
)
