package util

import android.content.Context
import androidx.core.os.ConfigurationCompat
import either.ApiResponse
import either.Right
import java.util.Locale

/**
 * Small helpers that screens and use cases share.
 */
object AppUtils {

    /** The first locale of the context's configuration, or null when it lists none. */
    @JvmStatic
    fun currentLocale(context: Context): Locale? =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]

    /** The call's value, or [default] when it failed. */
    @JvmStatic
    fun dataOrDefault(response: ApiResponse<*, *>, default: Any?): Any? =
        if (response is Right) response.b else default

    /** The call's value, or null when it failed. */
    @JvmStatic
    fun dataOrNull(response: ApiResponse<*, *>): Any? = (response as? Right)?.b
}
