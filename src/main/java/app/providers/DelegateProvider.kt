package app.providers

import app.auth.SocialAuthManager
import auth.signin.SocialAuthStep
import javax.inject.Provider

/**
 * Builds a new social sign-out step (kind 17, the only kind the screens ask for) on each get, from
 * the social auth manager's provider.
 */
class DelegateProvider(private val socialAuthManager: Provider<Any>, val kind: Int) : Provider<Any> {

    override fun get(): Any = SocialAuthStep(socialAuthManager.get() as SocialAuthManager)
}
