/*
 * Signs a user in by exchanging a provider token for a session, linking any pending credential,
 * submitting the session with its placement, then logging success.
 */
package auth.signin

import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.settings.ConfigRepository
import app.auth.SocialAuthManager
import app.usecase.UseCase

class SignInUseCase(private val analytics: EventListener,
                    private val sessionManager: ConfigRepository,
                    private val socialAuthManager: SocialAuthManager,
) : UseCase<SignInParams, Unit>(5) {

    override suspend fun execute(params: SignInParams) {
        val authSession = socialAuthManager.exchangeToken(params.type, params.token)
        // Linking runs only when a credential was supplied; if it throws, neither submitDetails
        // nor the analytics event runs.
        params.credential?.let {
            socialAuthManager.linkCredential(it)
        }
        sessionManager.submitDetails(authSession, params.placement)
        analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_SUCCESS_FINISH, mapOf(Pair("sign_in_from", "direct")))
    }
}
