package jobs

import android.content.Context
import androidx.preference.PreferenceManager
import javax.inject.Provider

/**
 * Builds what [kind] selects from [provider]'s value: 24 the app's default preferences (where the
 * session's e-mail and password are kept) of the context given.
 */
class InstallJob(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {

    override fun get(): Any = when (kind) {
        24 -> PreferenceManager.getDefaultSharedPreferences(provider.get() as Context)
        else -> throw IllegalArgumentException("Unknown kind ($kind)")
    }
}
