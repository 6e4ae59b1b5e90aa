package app.settings

import android.content.SharedPreferences
import app.session.SessionAction
import app.usecase.NoParams
import app.usecase.UseCase
import either.asEnd
import either.Left
import either.Right
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import login.LoginCredentials
import session.SessionRequest

/**
 * The user's session with the server. Signing in opens a one-time link whose answer sets the
 * session cookie; the cookie jar keeps the cookies in preferences under "cookies", so a non-empty
 * set there means the user is signed in.
 *
 * stateHandler signs out and clears the stored cookies and session data; combinedUseCase signs in
 * with a token; sessionAction0 asks for the sign-in link of an email and password and
 * sessionAction1 opens a link; actionHandler starts the session (SessionRequest).
 */
class ConfigRepository internal constructor(
    private val stateHandler: UseCase<Any?, Any>,
    val preferences: SharedPreferences,
    private val combinedUseCase: UseCase<Any?, Any>,
    private val sessionAction1: SessionAction,
    private val sessionAction0: SessionAction,
    private val actionHandler: UseCase<Any?, Any>,
) {

    /**
     * Whether cookies that a response sets replace the stored ones; once cookies are stored, the
     * cookie jar keeps them unless this is set.
     */
    @Volatile
    var overwriteCookies = false

    /** While synced is set, the cookies that responses set replace the stored ones. */
    fun setSynced(synced: Boolean) {
        overwriteCookies = synced
    }

    /**
     * The stored value under key, then each change of it; default while it is unset. A stored
     * string set read with a list default gives its items, and with a Boolean default whether it
     * holds any.
     */
    fun <T> observe(key: String, default: T): Flow<T> = callbackFlow {
        trySend(read(key, default))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) {
                trySend(read(key, default))
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String, default: T): T {
        val stored = preferences.all[key] ?: return default
        return when {
            stored is Set<*> && default is List<*> -> stored.toList() as T
            stored is Set<*> && default is Boolean -> stored.isNotEmpty() as T
            else -> stored as T
        }
    }

    /**
     * Opens the sign-in link, so that the cookie jar stores the session cookie it sets, then starts
     * the session at placement. The cookies of the link replace any stored ones. The third argument
     * is not used here.
     */
    suspend fun requestUrl(url: String, placement: String, x: Any?) {
        setSynced(true)
        try {
            sessionAction1(url).asEnd()
        } finally {
            setSynced(false)
        }
        actionHandler(SessionRequest(placement)).asEnd()
    }

    /** Asks for the sign-in link of the email and password and opens it. */
    suspend fun signIn(email: String, password: String, placement: String) {
        val url = when (val link = sessionAction0(LoginCredentials(email, password))) {
            is Right -> link.b as String
            is Left -> throw link.a
        }
        requestUrl(url, placement, null)
    }

    /**
     * Signs in with a social account's ID token: the server answers the account's sign-in link,
     * which is opened as signIn does.
     */
    suspend fun submitDetails(token: String, placement: String) {
        val url = when (val link = combinedUseCase(token)) {
            is Right -> link.b as String
            is Left -> throw link.a
        }
        requestUrl(url, placement, null)
    }

    /** Signs out: the stored cookies and the session's data are cleared. */
    suspend fun refresh() {
        stateHandler(NoParams).asEnd()
    }
}
