package util

import android.content.Context
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import either.ApiResponse
import either.Right
import java.util.Locale

/**
 * Small helpers that screens and use cases share.
 */
object AppUtils {

    /** The colour of a resource id, themed on API 23 and up. */
    fun getColorCompat(context: Context, id: Int): Int = androidx.core.content.ContextCompat.getColor(context, id)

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

    /** The call's value, or [default] when it failed, typed as the call's value. */
    fun <T> valueOrDefault(response: ApiResponse<T, Throwable>, default: T): T =
        if (response is Right) response.b else default

    /** The call's value; a failed call throws what it failed with. */
    fun <R> handleResponse(response: ApiResponse<R, Throwable>): R = when (response) {
        is Right -> response.b
        is either.Left -> throw response.a
    }

    /** Waits on [router] for one result under [key]. */
    fun setResultListener(router: router.parcel.Router, key: String, listener: (Any) -> Unit) =
        router.setResultListener(key, listener)

    /** Opens [screen] through [router]. */
    fun navigateTo(router: router.parcel.Router, screen: app.navigation2.Screen) = router.navigate(screen)

    /**
     * The request data of a Google ID token option: the server's client id; accounts are not
     * limited to those already authorized, and a single account may be picked automatically.
     */
    @JvmStatic
    fun createRequestBundle(serverClientId: String): Bundle = Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
    }
}
