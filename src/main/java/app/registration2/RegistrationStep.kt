package app.registration2

import app.R

/**
 * The steps of the sign-up form, in the order they are shown: title is the string shown above the
 * step, code the drawable of its icon in the step progress bar.
 */
enum class RegistrationStep(@JvmField val title: Int, @JvmField val code: Int) {
    Gender(R.string.sign_up_step_gender, R.drawable.ic_step_gender),
    Birthday(R.string.sign_up_step_birthday, R.drawable.ic_step_age),
    Email(R.string.sign_up_step_email, R.drawable.ic_step_email),
    Password(R.string.sign_up_step_password, R.drawable.ic_step_password),
}
