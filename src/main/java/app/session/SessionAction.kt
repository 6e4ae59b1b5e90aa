package app.session

import app.error.ApiError
import app.session.api.AuthApi
import app.usecase.UseCase
import login.LoginCredentials
import sessionerrors.InvalidCredentialsError

/**
 * The sign-in calls of the auth API, chosen by kind: 0 asks for the one-time sign-in link of an
 * email and password and gives it; any other kind opens such a link, so that the session cookie
 * the server sets there reaches the cookie jar.
 */
internal class SessionAction(
    private val api: AuthApi,
    private val kind: Int,
) : UseCase<Any, Any>(5) {

    override suspend fun execute(params: Any): Any = when (kind) {
        0 -> requestLoginLink(params as LoginCredentials)
        else -> openLink(params as String)
    }

    /**
     * As the session handler's login: a refusal whose text says "Incorrect" is
     * InvalidCredentialsError, any other refusal an ApiError with the server's text (null as "").
     * A success without a link throws with the server's text.
     */
    private suspend fun requestLoginLink(credentials: LoginCredentials): String {
        val login = api.requestLoginToken(credentials.email, credentials.password, "YOUR_CLIENT_ID")
        if (!login.success) {
            val message = login.error ?: ""
            if (message.contains("Incorrect")) throw InvalidCredentialsError()
            throw ApiError(0, 6, message, null)
        }
        return login.url ?: throw IllegalStateException(login.error ?: "")
    }

    /** A link used once already answers that the token has expired; that throws. */
    private suspend fun openLink(url: String) {
        val body = api.fetchUrl(url).body()
        if (body != null && body.contains("Login token has expired", ignoreCase = true)) {
            throw IllegalStateException(body)
        }
    }
}
