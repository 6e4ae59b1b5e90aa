/*
 * Provides a cold Flow of Int for one preference key. Each collector gets the current value first;
 * afterwards a PrefChangeListener, given the key, producer scope, preferences and default, stays
 * registered until the flow closes, when awaitClose runs PreferenceUnregisterer with that
 * listener.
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
fun SharedPreferences.intPreferenceStream(key: String, defaultValue: Any): Flow<Int> = callbackFlow {
    val value = when (defaultValue) {
        is String -> getString(key, defaultValue) as Int
        is Int -> getInt(key, defaultValue)
        is Long -> getLong(key, defaultValue) as Int
        is Boolean -> StringFormat.getBoolean(defaultValue, this@intPreferenceStream, key) as Int
        is Float -> getFloat(key, defaultValue) as Int
        is Set<*> -> getStringSet(key, defaultValue as Set<String>) as Int
        else -> throw IllegalArgumentException("generic type not handle " + Int::class.javaObjectType.name)
    }
    trySend(value)
    val listener = PrefChangeListener(key, this, this@intPreferenceStream, defaultValue, 6)
    this@intPreferenceStream.registerOnSharedPreferenceChangeListener(listener)
    // The unregister block keeps a strong reference to the listener while collection lasts, which
    // matters because SharedPreferences holds its change listeners only weakly.
    awaitClose(PreferenceUnregisterer(this@intPreferenceStream, listener, 6))
}
