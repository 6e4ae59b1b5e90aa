/*
 * Sends a preference key's current value into a producer channel, then keeps sending its changes
 * until the channel closes. The first value is read here with the same type dispatch as
 * PrefChangeListener kind 0. A kind 0 listener is then registered, and the coroutine suspends in
 * awaitClose.
 */
package app.billing2

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun observePref(
    callback: ProducerScope<Any?>,
    preferences: SharedPreferences,
    key: String,
    defaultValue: Any
) {
    val initial = when (defaultValue) {
        is String -> preferences.getString(key, defaultValue) as Long
        is Int -> preferences.getInt(key, defaultValue) as Long
        is Long -> preferences.getLong(key, defaultValue)
        is Boolean -> readBoolean(defaultValue, preferences, key) as Long
        is Float -> preferences.getFloat(key, defaultValue) as Long
        is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>) as Long
        else -> throw IllegalArgumentException("generic type not handle ${Long::class.javaObjectType.name}")
    }
    // The starting value is sent before registering, so collectors get it even if the key never
    // changes.
    callback.trySend(initial)
    val listener = PrefChangeListener(key, callback, preferences, defaultValue, 0)
    preferences.registerOnSharedPreferenceChangeListener(listener)
    val unregisterer = PreferenceUnregisterer(preferences, listener, 0)

    // awaitClose runs the unregisterer once the channel is closed.
    callback.awaitClose(unregisterer)
}
