package auth.signin

import auth.SocialAuthManager
import common.NoParams
import usecase.UseCase

/**
 * Takes no input and only asks socialAuthManager to refresh tokens.
 */
class SocialAuthStep(private val socialAuthManager: SocialAuthManager) : UseCase<NoParams, Unit>(5) {

    override suspend operator fun invoke(params: NoParams) {
        socialAuthManager.refreshTokens()
    }
}
