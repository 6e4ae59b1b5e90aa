package app.usecase

import app.di3.SessionInitializer
import app.session.api.AuthApi
import auth.exceptions.UserNotRegistered

/**
 * Signs in with a token (kind 2): the server gives the account's one-time sign-in link, as it does
 * for an email and password; a refusal throws with the server's text. The session is started by
 * the caller once the link is opened.
 */
internal class CombinedUseCase(
    private val kind: Int,
    private val api: AuthApi,
    private val sessionInitializer: SessionInitializer,
) : UseCase<Any?, Any>(5) {

    override suspend fun execute(params: Any?): Any {
        val answer = api.loginByToken(mapOf("idtoken" to params as String))
        if (!answer.success) {
            if (answer.errorCode == "FBU_001") throw UserNotRegistered(answer.error)
            throw IllegalStateException(answer.error ?: "")
        }
        return answer.url ?: throw IllegalStateException(answer.error ?: "")
    }
}
