/*
 * Exposes one SharedPreferences key as a channel producer: it sends the key's current value,
 * registers a change listener, then suspends until the channel closes, at which point the listener
 * is removed.
 */
package app.prefs

import android.content.SharedPreferences
import app.billing2.PrefChangeListener
import app.billing2.PreferenceUnregisterer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend inline fun <reified T> ProducerScope<T?>.preferenceObserver(
    preferences: SharedPreferences,
    key: String,
    valuePlaceholder: T,
) {
    run {
        // The placeholder's runtime type picks the getter and is also its default; any unsupported
        // type throws before anything is sent.
        when (valuePlaceholder) {
            is String -> preferences.getString(key, valuePlaceholder)
            is Int -> preferences.getInt(key, valuePlaceholder)
            is Long -> preferences.getLong(key, valuePlaceholder)
            is Boolean -> preferences.getBoolean(key, valuePlaceholder)
            is Float -> preferences.getFloat(key, valuePlaceholder)
            is Set<*> -> preferences.getStringSet(key, valuePlaceholder as Set<String>)
            else ->
                throw java.lang.IllegalArgumentException("generic type not handle ${T::class.java.name}")
        }
    }.also {
        trySend(it as T)
        val listener = PrefChangeListener(key, this, preferences, valuePlaceholder)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Suspends here; the unregisterer runs once the channel closes.
        awaitClose(PreferenceUnregisterer(preferences, listener))
    }
}
