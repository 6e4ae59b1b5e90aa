package app.prefs.source

import android.content.Context
import androidx.preference.PreferenceManager
import javax.inject.Provider

/** Kind 23: the app's default preferences on the context its provider gives. */
class PreferencesProvider(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {

    override fun get(): Any {
        return when (kind) {
            23 -> PreferenceManager.getDefaultSharedPreferences(provider.get() as Context)
            else -> throw IllegalArgumentException("No preferences binding $kind")
        }
    }
}
