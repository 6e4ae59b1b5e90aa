package di.cached

import android.content.Context
import androidx.preference.PreferenceManager
import javax.inject.Provider

/** Builds from what its provider gives; kind 15 is the app's default preferences on a context. */
class CachedFactory(private val provider: Provider<*>, private val kind: Int) : dagger.internal.Provider<Any> {

    override fun get(): Any {
        return when (kind) {
            15 -> PreferenceManager.getDefaultSharedPreferences(provider.get() as Context)
            else -> throw IllegalArgumentException("No cached binding $kind")
        }
    }
}
