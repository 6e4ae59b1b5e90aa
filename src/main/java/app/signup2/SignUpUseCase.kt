/*
 * Registers an account whose email and password are built from the install's campaign name, signs
 * into it, saves the credentials and reports each stage to analytics. Registration and sign-in
 * each run in their own try block, and the sign-in block runs only if registration succeeded or
 * hit UserExistsException. Network (ExceptionResult) and unexpected failures in either block are
 * logged with the "auto" type and rethrown, which ends the call before anything is saved.
 */
package app.signup2

import app.config.Gender
import app.flow2.SettingsCollector
import app.error.ExceptionResult
import app.error.UnexpectedError
import app.analytics.AnalyticsEvents
import install.InstallInfo
import login.LoginCredentials
import app.auth.UserExistsException
import app.registration.RegistrationRepository
import app.settings.ConfigRepository
import app.events.EventListener
import app.usecase.UseCase
import userproperties.UserPropertiesManager

class SignUpUseCase(
    private val tracker: InstallInfo,
    private val analytics: EventListener,
    private val sessionManager: ConfigRepository,
    private val signUpRepository: RegistrationRepository,
    private val credentialsManager: SettingsCollector,
    private val userPropertiesManager: UserPropertiesManager,
) : UseCase<AutoSignUpParams, Unit>(5) {
    override suspend fun execute(input: AutoSignUpParams) {
        // Login credentials are derived from the tracker value
        val campaignName = checkNotNull(tracker.getCampaignName()?.replace("-", ""))
        val email = campaignName.take(10) + "@autosignup.example"
        // For the same name the password is "ghijklmnop", so a name of 10 characters or fewer
        // gives the same string as the email prefix.
        val password = campaignName.takeLast(10)

        try {
            signUpRepository.registerUser(
                email = email,
                password = password,
                gender = input.gender,
                age = input.age
            )
            analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_REG_SUCCESS, mapOf("sign_up_type" to "auto"))
            userPropertiesManager.registrationSuccess()
        } catch (ex: UserExistsException) {
            // The account already exists; continue with signing in
        } catch (ex: ExceptionResult) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_FAILED,
                mapOf("sign_up_reg_fail_type" to "auto", "sign_up_login_fail_error" to "network")
            )
            throw ex
        } catch (ex: UnexpectedError) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_REG_FAILED,
                mapOf("sign_up_reg_fail_type" to "auto", "sign_up_reg_fail_reason" to "unexpected", "sign_up_reg_fail_error" to ex.message)
            )
            throw ex
        }

        try {
            sessionManager.signIn(email, password, "sign_up")
            analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_LOGIN_SUCCESS, mapOf("sign_up_type" to "auto"))
        } catch (ex: ExceptionResult) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                mapOf("sign_up_login_fail_type" to "auto", "sign_up_login_fail_error" to "network")
            )
            throw ex
        } catch (ex: UnexpectedError) {
            analytics.logEventWithParams(
                AnalyticsEvents.SIGN_UP_LOGIN_FAILED,
                mapOf("sign_up_login_fail_type" to "auto", "sign_up_login_fail_error" to "unexpected", "sign_up_login_fail_reason" to ex.message)
            )
            throw ex
        }
        // Reached only after both registration and sign-in finished without a rethrow, so failed
        // attempts never store credentials.
        credentialsManager.save(LoginCredentials(email, password))

        // The when is used as a value, so it must cover every Gender case; a new Gender value
        // stops this from compiling.
        val genderParam = when (input.gender) {
            Gender.Man -> "male"
            Gender.Woman -> "female"
        }
        analytics.logEventWithParams(
            AnalyticsEvents.SIGN_UP_SUCCESS_FINISHED,
            mapOf("gender" to genderParam, "age" to input.age, "sign_up_type" to "auto")
        )
    }
}
