package app.billing2

import android.content.SharedPreferences

/** The Boolean stored under [key], or [defaultValue] when there is none. */
fun readBoolean(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
    preferences.getBoolean(key, defaultValue)
