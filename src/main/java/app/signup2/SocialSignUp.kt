/*
 * Registers a user who signed in through a social provider, then opens a session with the token
 * that registration returns. If the provider has a user with no email, an address built from that
 * user's uid is linked first. Registration then runs with the provider token, the gender and a
 * date derived from the age. Registration must finish before the session request, which consumes
 * its result. Each stage logs a success or failure analytics event, and every caught failure is
 * rethrown.
 */
package app.signup2

import app.analytics.AnalyticsEvents
import app.auth.SocialAuthManager
import app.error.ApiError
import app.error.ExceptionResult
import app.error.UnexpectedError
import app.config.Gender
import app.events.EventListener
import app.image.durationOfYears
import app.image.minusDuration
import app.settings.ConfigRepository
import app.registration.RegistrationRepository
import app.usecase.UseCase
import userproperties.UserPropertiesManager
import java.util.Date

/**
 * The only caller-visible outcome is returning normally or throwing, since execute yields Unit;
 * progress is otherwise recorded through analytics events.
 */
class SocialSignUp(
    private val analytics: EventListener,
    private val sessionManager: ConfigRepository,
    private val signUpRepository: RegistrationRepository,
    private val socialAuthManager: SocialAuthManager,
    private val userPropertiesManager: UserPropertiesManager,
) : UseCase<SignUpParams2, Unit>(5) {
    /**
     * Execution runs in two guarded phases, registration and then session request, followed by a
     * final summary event.
     */
    override suspend fun execute(params: SignUpParams2) {
        // The try block's last expression, result, becomes sessionToken; because every catch
        // rethrows, execution past this block always has a token.
        val sessionToken = try {
            // ensure there is an email associated with the account
            socialAuthManager.getUser()?.let { user ->
                if (user.email.isNullOrEmpty()) {
                    // if there isn't an email, generate a dummy email and associate
                    // with the account
                    socialAuthManager.linkAccountEmail(
                        "${user.uid}@signup.example"
                    )
                }
            }
            // A null provider token is not treated as a failure here; registration is still
            // attempted with an empty string.
            val token = socialAuthManager.getToken() ?: ""
            // The third argument is a Date counted back from now by params.age years, not the raw
            // age.
            val result = signUpRepository.registerByToken(
                token,
                params.gender,
                Date().minusDuration(params.age.durationOfYears()),
            )
            // This is reached only after registerByToken returns, so a thrown registration error
            // never logs success.
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_SUCCESS,
                mapOf("sign_up_type" to "Social")
            )
            // This runs only after a successful registration and before the session request.
            userPropertiesManager.registrationSuccess()
            result
        }
        catch (cause: ApiError) {
            // API failures report both the error message and its code.
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_FAILED,
                mapOf(
                    "sign_up_reg_fail_type" to "Social",
                    "sign_up_reg_fail_reason" to "api",
                    "sign_up_reg_fail_error" to cause.message,
                    "sign_up_reg_fail_code" to cause.code
                )
            )
            // Rethrowing stops the method here, so sessionManager.requestUrl is never attempted.
            throw cause
        }
        catch (cause: ExceptionResult) {
            // Network-type failures carry only the fixed "network" marker, with no message or
            // code.
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_FAILED,
                mapOf(
                    "sign_up_reg_fail_type" to "Social",
                    "sign_up_login_fail_error" to "network"
                )
            )
            throw cause
        }
        catch (cause: UnexpectedError) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_FAILED,
                mapOf(
                    "sign_up_reg_fail_type" to "Social",
                    "sign_up_reg_fail_reason" to "unexpected",
                    "sign_up_reg_fail_error" to cause.message,
                    "sign_up_reg_fail_code" to cause.message
                )
            )
            throw cause
        }
        // Only ExceptionResult and UnexpectedError are caught here. Anything else from requestUrl
        // propagates with no login-failed event.
        try {
            // This passes the token produced by registration, so it cannot run unless the first
            // phase succeeded.
            sessionManager.requestUrl(sessionToken, "sign_up", null)
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_SUCCESS,
                mapOf("sign_up_type" to "Social")
            )
        }
        catch (cause: ExceptionResult) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                mapOf(
                    "sign_up_login_fail_type" to "Social",
                    "sign_up_login_fail_error" to "network"
                )
            )
            throw cause
        }
        catch (cause: UnexpectedError) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                mapOf(
                    "sign_up_login_fail_type" to "Social",
                    "sign_up_login_fail_error" to "unexpected",
                    "sign_up_login_fail_reason" to cause.message,
                )
            )
            throw cause
        }
        // Reached only when both phases succeed; for example, Gender.Woman and age 30 log "female"
        // and 30, and the when must stay exhaustive because its value is used.
        analytics.logEventWithParams(
            AnalyticsEvents.SIGN_UP_SUCCESS_FINISHED,
            mapOf(
                "gender" to when (params.gender) { Gender.Man -> "male"; Gender.Woman -> "female" },
                "age" to params.age,
                "sign_up_type" to "Social",
            )
        )
    }
}
