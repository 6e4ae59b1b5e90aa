/*
 * Reads one Int preference and emits it as a cold Flow. For every collection the current value is
 * sent, a PrefChangeListener carrying the producer scope, preferences, key and default is
 * registered, and awaitClose waits until cancellation to pass that same listener to
 * PreferenceUnregisterer.
 */
package app.prefs

import android.content.SharedPreferences
import app.billing2.PrefChangeListener
import app.billing2.PreferenceUnregisterer
import app.format.StringFormat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits the stored value, then keeps a change listener registered until the flow is closed
@Suppress("UNCHECKED_CAST")
fun SharedPreferences.intPreferenceSyncer(key: String, defaultValue: Any): Flow<Int> = callbackFlow {
    // The getter is chosen by defaultValue's runtime type; with an Int default, getInt returns it
    // when the key is missing.
    val value = when (defaultValue) {
        is String -> getString(key, defaultValue) as Int
        is Int -> getInt(key, defaultValue)
        is Long -> getLong(key, defaultValue) as Int
        is Boolean -> StringFormat.getBoolean(defaultValue, this@intPreferenceSyncer, key) as Int
        is Float -> getFloat(key, defaultValue) as Int
        is Set<*> -> getStringSet(key, defaultValue as Set<String>) as Int
        else -> throw IllegalArgumentException("generic type not handle " + Int::class.javaObjectType.name)
    }
    trySend(value)
    val listener = PrefChangeListener(key, this, this@intPreferenceSyncer, defaultValue, 5)
    this@intPreferenceSyncer.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PreferenceUnregisterer(this@intPreferenceSyncer, listener, 5))
}
