package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit

/** Remembers, per user id, how that user signed in. */
class LoginTypeStore(private val preferences: SharedPreferences) {

    fun save(userId: String, type: LoginType) = preferences.edit { putString("login_type_$userId", type.name) }
}
