/*
 * Signs the user in with the given credentials and, only if signIn returns without throwing, logs
 * a sign-in success event tagged as a direct sign-in.
 */
package auth.login

import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.settings.ConfigRepository
import app.usecase.UseCase

class SignInUseCase(
    val analytics: EventListener,
    val sessionManager: ConfigRepository,
) : UseCase<Params, Unit>(5) {

    override suspend fun execute(params: Params) {
        with(params) {
            sessionManager.signIn(email, password, "sign_in")
            analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_SUCCESS_FINISH, mapOf("sign_in_from" to "direct"))
        }
    }

}
