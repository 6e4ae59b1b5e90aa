/*
 * Delivers one preference key as a cold Flow of String. Each collection sends the value read at
 * start, then registers a PrefChangeListener built from the key, producer scope, preferences and
 * default, and on close awaitClose removes it via PreferenceUnregisterer with the same listener.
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
fun SharedPreferences.stringPreferenceFlow(
    key: String,
    defaultValue: Any
): Flow<String> = callbackFlow {
    val value = when (defaultValue) {
        is String -> getString(key, defaultValue) as String
        is Int -> getInt(key, defaultValue) as String
        is Long -> getLong(key, defaultValue) as String
        is Boolean -> StringFormat.getBoolean(defaultValue, this@stringPreferenceFlow, key) as String
        is Float -> getFloat(key, defaultValue) as String
        is Set<*> -> getStringSet(key, defaultValue as Set<String>) as String
        else -> throw IllegalArgumentException("generic type not handle " + String::class.java.name)
    }
    trySend(value)
    val listener = PrefChangeListener(key, this, this@stringPreferenceFlow, defaultValue, 3)
    this@stringPreferenceFlow.registerOnSharedPreferenceChangeListener(listener)
    // callbackFlow requires this suspension; a producer block that returns without awaitClose
    // fails with an exception.
    awaitClose(PreferenceUnregisterer(this@stringPreferenceFlow, listener, 3))
}
