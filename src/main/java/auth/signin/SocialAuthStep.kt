package auth.signin

import auth.SocialAuthManager
import app.usecase.NoParams
import app.usecase.UseCase

/**
 * Takes no input and only asks socialAuthManager to refresh tokens.
 */
class SocialAuthStep(private val socialAuthManager: SocialAuthManager) : UseCase<NoParams, Unit>(5) {

    override suspend fun execute(params: NoParams) {
        socialAuthManager.refreshTokens()
    }
}
