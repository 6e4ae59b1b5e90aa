package app.credits

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.observeAsFlow
import kotlinx.coroutines.flow.Flow

/** The credits balance as last read from the server, kept in the app's preferences. */
class CreditsLocalSource(private val preferences: SharedPreferences) {

    /** True once a balance has been stored. */
    fun hasBalance(): Boolean = preferences.contains(KEY)

    fun save(balance: Int) = preferences.edit { putInt(KEY, balance) }

    /** The stored balance now and after every change; 0 until one is stored. */
    fun observe(): Flow<Int> = preferences.observeAsFlow(KEY, 0)

    private companion object {
        const val KEY = "credits_balance"
    }
}
