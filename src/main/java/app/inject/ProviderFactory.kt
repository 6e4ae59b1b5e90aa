package app.inject

import app.auth.SocialAuthManager
import app.events.EventListener
import app.settings.ConfigRepository
import auth.signin.SignInUseCase
import javax.inject.Provider

/**
 * Builds a new social sign-in use case (kind 5, the only kind the screens ask for) on each get,
 * from the providers of the events, the session and the social auth manager.
 */
class ProviderFactory(
    private val events: Provider<Any>,
    private val session: Provider<Any>,
    private val socialAuthManager: Provider<Any>,
    val kind: Int,
) : Provider<Any> {

    override fun get(): Any = SignInUseCase(
        events.get() as EventListener,
        session.get() as ConfigRepository,
        socialAuthManager.get() as SocialAuthManager,
    )
}
