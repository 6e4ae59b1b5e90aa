package app.cookies

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The user's consent to each kind of cookie, stored in [preferences] under the kind's name. A kind
 * the user never answered has no consent (null).
 */
class CookieStore(private val preferences: SharedPreferences) {

    /** The consent under [key] now and after each change of it. */
    fun observeConsent(key: String): Flow<Boolean?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
            if (changedKey == key) trySend(consent(changed, key))
        }
        trySend(consent(preferences, key))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun consent(preferences: SharedPreferences, key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null
}
