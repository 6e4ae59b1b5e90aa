/*
 * Exposes one preference key as a cold Flow of Boolean: each collection reads the key, sends that
 * value, then registers a PrefChangeListener built from the key, producer scope, these preferences
 * and the default, and removes it through PreferenceUnregisterer when collection ends.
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
fun SharedPreferences.booleanPreferenceFlow(key: String, defaultValue: Any): Flow<Boolean> = callbackFlow {
    val value = when (defaultValue) {
        is String -> getString(key, defaultValue) as Boolean
        is Int -> getInt(key, defaultValue) as Boolean
        is Long -> getLong(key, defaultValue) as Boolean
        is Boolean -> StringFormat.getBoolean(
            defaultValue,
            this@booleanPreferenceFlow,
            key
        )
        is Float -> getFloat(key, defaultValue) as Boolean
        is Set<*> -> getStringSet(key, defaultValue as Set<String>) as Boolean
        else -> throw IllegalArgumentException("generic type not handle " + Boolean::class.javaObjectType.name)
    }
    trySend(value)
    val listener = PrefChangeListener(key, this, this@booleanPreferenceFlow, defaultValue, 7)
    this@booleanPreferenceFlow.registerOnSharedPreferenceChangeListener(listener)
    awaitClose(PreferenceUnregisterer(this@booleanPreferenceFlow, listener, 7))
}
