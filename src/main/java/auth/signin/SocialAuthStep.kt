package auth.signin

import app.auth.SocialAuthManager
import app.usecase.NoParams
import app.usecase.UseCase

/**
 * Takes no input and only asks socialAuthManager to sign out.
 */
class SocialAuthStep(private val socialAuthManager: SocialAuthManager) : UseCase<NoParams, Unit>(5) {

    override suspend fun execute(params: NoParams) {
        socialAuthManager.signOut()
    }
}
