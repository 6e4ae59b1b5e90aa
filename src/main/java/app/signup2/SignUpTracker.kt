/*
 * Registers a user with email and password, then signs that user in, logging an analytics event
 * for each outcome. The two steps run in order inside separate try blocks. A registration failure
 * is logged and rethrown, so sign-in is never attempted. A sign-in failure is logged and rethrown
 * after registration has already succeeded. Only when both succeed is a final event sent with
 * gender, age and sign-up type.
 */
package app.signup2

import app.analytics.AnalyticsEvents
import app.error.ExceptionResult
import app.error.UnexpectedError
import app.config.Gender
import app.events.EventListener
import app.registration.RegistrationRepository
import app.settings.ConfigRepository
import app.usecase.UseCase
import userproperties.UserPropertiesManager

class SignUpTracker(
    private val analytics: EventListener,
    private val sessionManager: ConfigRepository,
    private val signUpRepository: RegistrationRepository,
    private val userPropertiesManager: UserPropertiesManager,
) : UseCase<SignUpParams, Unit>(5) {

    /**
     * Delegates straight to signUpWithEmailPassword, so calling either one behaves the same.
     */
    override suspend fun execute(params: SignUpParams) = signUpWithEmailPassword(params)

    suspend fun signUpWithEmailPassword(params: SignUpParams) {
        try {
            signUpRepository.registerUser(
                params.email,
                params.password,
                params.gender,
                params.age
            )
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_SUCCESS,
                mapOf("sign_up_type" to "email_password")
            )
            // Any exception thrown by the success logging above or by this call also lands in the
            // catch below and is reported as a registration failure.
            userPropertiesManager.registrationSuccess()
        } catch (exception: Exception) {
            // Only ExceptionResult and UnexpectedError produce a failure event; any other
            // Exception is rethrown without being logged. An ExceptionResult is labelled "network"
            // without its contents being inspected.
            when (exception) {
                is ExceptionResult ->
                    analytics.logEventWithParams(
                        AnalyticsEvents.SIGN_UP_REG_FAILED,
                        mapOf(
                            "sign_up_reg_fail_type" to "email_password",
                            "sign_up_login_fail_error" to "network"
                        )
                    )

                is UnexpectedError ->
                    analytics.logEventWithParams(
                        AnalyticsEvents.SIGN_UP_REG_FAILED,
                        mapOf(
                            "sign_up_reg_fail_type" to "email_password",
                            "sign_up_reg_fail_reason" to "unexpected",
                            "sign_up_reg_fail_error" to exception.message
                        )
                    )
            }
            // Rethrowing tells the caller about the failure and stops the method before sign-in.
            throw exception
        }
        try {
            // Uses the same credentials that were just registered and tags the placement as
            // "sign_up"; this runs only if registration succeeded.
            sessionManager.signIn(
                params.email,
                params.password,
                placement = "sign_up"
            )
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_SUCCESS,
                mapOf("sign_up_type" to "email_password")
            )
        } catch (exception: Exception) {
            when (exception) {
                is ExceptionResult ->
                    analytics.logEventWithParams(
                        AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                        mapOf(
                            "sign_up_login_fail_type" to "email_password",
                            "sign_up_login_fail_error" to "network"
                        )
                    )

                is UnexpectedError ->
                    analytics.logEventWithParams(
                        AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                        mapOf(
                            "sign_up_login_fail_type" to "email_password",
                            "sign_up_login_fail_error" to "unexpected",
                            "sign_up_login_fail_reason" to exception.message
                        )
                    )
            }
            // After this rethrow the account stays registered but is not signed in, and the
            // finished event is skipped.
            throw exception
        }

        // The when has no else branch, so adding a Gender value stops this compiling until it
        // is mapped here.
        val genderStringValue = when (params.gender) {
            Gender.Man -> "male"
            Gender.Woman -> "female"
        }
        // Age is passed through unchanged; for example, Gender.Woman with age 30 logs gender
        // "female", age 30 and sign_up_type "email_password".
        analytics.logEventWithParams(
            AnalyticsEvents.SIGN_UP_SUCCESS_FINISHED,
            mapOf(
                "gender" to genderStringValue,
                "age" to params.age,
                "sign_up_type" to "email_password"
            )
        )
    }
}
