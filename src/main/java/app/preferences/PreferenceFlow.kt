/*
 * Turns one SharedPreferences key into a Flow. The current value is sent when collection starts,
 * and a change listener sends each later write to that key. The listener is removed when the
 * collector stops.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal inline fun <reified T> SharedPreferences.observeAsFlow(
    key: String,
    defVal: T,
): Flow<T> = callbackFlow {
    // The getter is picked by the runtime type of defVal, so a default of 0 selects getInt; any
    // other type throws IllegalArgumentException.
    @Suppress("UNCHECKED_CAST")
    val value: T = when (defVal) {
        is String -> getString(key, defVal) as T
        is Int -> getInt(key, defVal) as T
        is Long -> getLong(key, defVal) as T
        is Boolean -> getBoolean(key, defVal) as T
        is Float -> getFloat(key, defVal) as T
        is Set<*> -> getStringSet(key, defVal as Set<String>) as T
        else -> throw IllegalArgumentException("generic type not handle ${T::class.java.name}")
    }
    // trySend does not suspend, so if the channel buffer is full the value is dropped.
    trySend(value)

    // Writes to other keys are ignored. Because distinctUntilChanged is applied at the end,
    // rewriting an equal value emits nothing.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, keyFromPrefs ->
        if (keyFromPrefs == key) {
            @Suppress("UNCHECKED_CAST")
            trySend(
                when (defVal) {
                    is String -> getString(key, defVal) as T
                    is Int -> getInt(key, defVal) as T
                    is Long -> getLong(key, defVal) as T
                    is Boolean -> getBoolean(key, defVal) as T
                    is Float -> getFloat(key, defVal) as T
                    is Set<*> -> getStringSet(key, defVal as Set<String>) as T
                    else -> throw IllegalArgumentException("generic type not handle ${T::class.java.name}")
                }
            )
        }
    }

    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}.distinctUntilChanged()
