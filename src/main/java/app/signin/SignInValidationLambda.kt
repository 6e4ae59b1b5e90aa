package app.signin

import android.util.Patterns
import app.config.PasswordValidator
import app.registration2.RegistrationData
import app.registration2.RegistrationStep
import app.zenlevel.BrivoFenViewModel
import kotlin.coroutines.Continuation

/**
 * Merged two-argument suspend lambdas; kind picks the body and owner is what it was made for.
 * Kind 13 tells whether the sign-up form may leave its current step: the step's own answer must
 * be given, the email must look like one and the password must pass the password rule.
 */
class SignInValidationLambda(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        13 -> {
            val data = first as RegistrationData
            when (second as RegistrationStep) {
                RegistrationStep.Gender -> data.gender != null
                RegistrationStep.Birthday -> data.birthday != null
                RegistrationStep.Email -> data.email != null && Patterns.EMAIL_ADDRESS.matcher(data.email).matches()
                RegistrationStep.Password -> data.password != null && PasswordValidator.isValidPassword(data.password)
            }
        }
        // Kind 8 catches the swipe cards' pipeline: the error is shown and loading ends.
        8 -> {
            val viewModel = owner as BrivoFenViewModel
            viewModel.loadingState.value = false
            viewModel.currentState.value = second as Throwable
        }
        else -> throw IllegalArgumentException("No lambda of kind $kind")
    }
}
