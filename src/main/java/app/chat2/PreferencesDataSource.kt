/*
 * Keeps a set of locked chat ids and a pair of login credentials in SharedPreferences. The
 * overload of invoke picks the operation: no argument reads the set, a Set writes it, credentials
 * store email and password, a Boolean reads them back, and Unit clears everything. Writes use
 * commit, so they complete before returning.
 */
package app.chat2

import android.content.SharedPreferences
import login.LoginCredentials

class PreferencesDataSource(
    private val preferences: SharedPreferences
) {

    /** The component's form, which also names the instance's use; each use calls its own invoke. */
    constructor(preferences: SharedPreferences, @Suppress("UNUSED_PARAMETER") kind: Int) : this(preferences)

    operator fun invoke() =
        preferences.getStringSet(LOCKED_CHATS_TO_WRITE_MESSAGE_KEY, emptySet()) ?: emptySet()

    operator fun invoke(lockedChatsToWriteMessageIds: Set<String>) {
        val editor = preferences.edit()
        editor.putStringSet(LOCKED_CHATS_TO_WRITE_MESSAGE_KEY, lockedChatsToWriteMessageIds)
        editor.commit()
    }

    operator fun invoke(credentials: LoginCredentials) {
        val editor = preferences.edit()
        editor.putString("email", credentials.email)
        editor.putString("password", credentials.password)
        editor.commit()
    }

    /**
     * The Boolean value is ignored. A missing or empty email or password yields null.
     */
    operator fun invoke(dummy: Boolean): LoginCredentials? {
        val email = preferences.getString("email", null)
        val password = preferences.getString("password", null)

        return if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            null
        } else {
            LoginCredentials(email, password)
        }
    }

    operator fun invoke(clear: Unit) {
        val editor = preferences.edit()
        // This removes every key, including the locked chat set.
        editor.clear()
        editor.commit()
    }

    private companion object {
        const val LOCKED_CHATS_TO_WRITE_MESSAGE_KEY = "LOCKED_CHATS_TO_WRITE_MESSAGE_KEY"
    }
}
