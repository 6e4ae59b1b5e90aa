package app.session

import androidx.core.content.edit
import app.settings.ConfigRepository
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import router.parcel.Router

/**
 * Where the network layer reaches the session: the cookie jar stores cookies through it, and an
 * unauthorized answer ends the session through it. router is the app's router, for the screens
 * that follow.
 */
class SessionRouter(
    val repository: Lazy<ConfigRepository>,
    val router: Router,
) {

    /** Replaces the stored cookies; the write is committed before this returns. */
    suspend fun storeCookies(cookies: Set<String>) = withContext(Dispatchers.IO) {
        repository.get().preferences.edit(commit = true) { putStringSet("cookies", cookies) }
    }

    /** Signs out and clears the stored cookies and the session's data. */
    suspend fun clearSession() {
        repository.get().refresh()
    }
}
