package app.util

import android.content.SharedPreferences

/**
 * Small helpers for stored values.
 */
object CollectionUtils {
    /** Stores [value] under [key]; commit writes it synchronously, like the other stat writes. */
    @JvmStatic
    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }
}
