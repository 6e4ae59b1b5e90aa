package util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Small helpers that screens and use cases share.
 */
object AppUtils {

    /** The first locale of the context's configuration, or null when it lists none. */
    @JvmStatic
    fun currentLocale(context: Context): Locale? =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]
}
