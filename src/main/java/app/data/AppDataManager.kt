package app.data

import app.activity.UserActivitiesLocalSource
import app.auth.SocialAuthManager
import app.settings.ConfigRepository
import auth.error.AuthProviderType

/**
 * Holds the app's local data sources, and the sign-in with a social network's account: the
 * network's access token is exchanged for the account's ID token, which then signs the session in.
 * Each constructor fills the part its users need.
 */
class AppDataManager(
    val activitySource: UserActivitiesLocalSource?,
    private val socialAuth: SocialAuthManager?,
    private val session: ConfigRepository?,
) {

    constructor(activitySource: UserActivitiesLocalSource) : this(activitySource, null, null)

    constructor(socialAuth: SocialAuthManager, session: ConfigRepository) : this(null, socialAuth, session)

    /** The account's ID token for the network's access token (an access token is what Facebook's sign-in answers). */
    suspend fun exchangeToken(accessToken: String): String? =
        (socialAuth as SocialAuthManager).exchangeToken(AuthProviderType.Facebook, accessToken)

    /** Signs the session in with the account's ID token, as a sign-in from the sign-in screen. */
    suspend fun authorize(token: String) {
        (session as ConfigRepository).submitDetails(token, "sign_in")
    }
}
