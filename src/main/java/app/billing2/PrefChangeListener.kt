/*
 * Turns SharedPreferences change notifications for one key into values sent to a coroutine
 * producer channel. observePref registers it after sending the starting value itself, so this
 * class only delivers later changes. On each change it reads the key again, choosing the getter by
 * the runtime type of defaultValue, casts the result to the target type chosen by kind, and passes
 * it to trySend. For the cast to succeed, kind and defaultValue must agree; observePref passes
 * kind 0, the Long target.
 */
package app.billing2

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * The kind code selects the target type: 0 is Long, 1 is Set<String>, 3 is String, 7 and 8 are
 * Boolean, and 2, 4, 5, 6 or any other value is Int.
 */
class PrefChangeListener(
    private val key: String,
    private val callback: ProducerScope<Any?>,
    private val preferences: SharedPreferences,
    private val defaultValue: Any,
    private val kind: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Values come from the preferences field given at construction, and each branch sends only
     * when the changed key equals this.key. A null key, which newer Android releases report for
     * clear(), never matches.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // For example, kind 0 with defaultValue 30L reads getLong(key, 30L) and sends it as a
        // Long, while kind 7 with defaultValue false sends readBoolean's result unchanged.
        when (kind) {
            0 -> {
                if (key == this.key)
                    // trySend does not suspend inside this callback. If the channel is closed or
                    // its buffer is full, it returns a failure result that is ignored, so that
                    // change is dropped.
                    callback.trySend(
                        when (defaultValue) {
                            is String -> preferences.getString(this.key, defaultValue) as Long
                            is Int -> preferences.getInt(this.key, defaultValue) as Long
                            is Long -> preferences.getLong(this.key, defaultValue)
                            is Boolean -> readBoolean(defaultValue, preferences, this.key) as Long
                            is Float -> preferences.getFloat(this.key, defaultValue) as Long
                            is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as Long
                            else -> throw IllegalArgumentException("generic type not handle ${Long::class.javaObjectType.name}")
                        }
                    )
            }
            // Kind 1 targets Set<String>, and only a Set default reads through getStringSet, with
            // defaultValue cast to Set<String>.
            1 -> {
                if (key == this.key)
                    callback.trySend(
                        when (defaultValue) {
                            is String -> preferences.getString(this.key, defaultValue) as Set<String>
                            is Int -> preferences.getInt(this.key, defaultValue) as Set<String>
                            is Long -> preferences.getLong(this.key, defaultValue) as Set<String>
                            is Boolean -> readBoolean(defaultValue, preferences, this.key) as Set<String>
                            is Float -> preferences.getFloat(this.key, defaultValue) as Set<String>
                            is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as Set<String>
                            else -> throw IllegalArgumentException("generic type not handle ${Set::class.java.name}")
                        }
                    )
            }
            // Kinds 2, 4, 5 and 6 share the Int target, and an Int default reads getInt with no
            // cast.
            2, 4,5,6 -> {
                if (key == this.key)
                    callback.trySend(
                        when (defaultValue) {
                            is String -> preferences.getString(this.key, defaultValue) as Int
                            is Int -> preferences.getInt(this.key, defaultValue)
                            is Long -> preferences.getLong(this.key, defaultValue) as Int
                            is Boolean -> readBoolean(defaultValue, preferences, this.key) as Int
                            is Float -> preferences.getFloat(this.key, defaultValue) as Int
                            is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as Int
                            else -> throw IllegalArgumentException("generic type not handle ${Int::class.javaObjectType.name}")
                        }
                    )
            }
            // Kind 3 targets String, and a String default reads getString.
            3 -> {
                if (key == this.key)
                    callback.trySend(
                        when (defaultValue) {
                            is String -> preferences.getString(this.key, defaultValue) as String
                            is Int -> preferences.getInt(this.key, defaultValue) as String
                            is Long -> preferences.getLong(this.key, defaultValue) as String
                            is Boolean -> readBoolean(defaultValue, preferences, this.key) as String
                            is Float -> preferences.getFloat(this.key, defaultValue) as String
                            is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as String
                            else -> throw IllegalArgumentException("generic type not handle ${String::class.java.name}")
                        }
                    )
            }
            // Kinds 7 and 8 target Boolean, and a Boolean default goes through readBoolean instead
            // of a direct getter.
            7, 8 -> {
                if (key == this.key)
                    callback.trySend(
                        when (defaultValue) {
                            is String -> preferences.getString(this.key, defaultValue) as Boolean
                            is Int -> preferences.getInt(this.key, defaultValue) as Boolean
                            is Long -> preferences.getLong(this.key, defaultValue) as Boolean
                            is Boolean -> readBoolean(defaultValue, preferences, this.key)
                            is Float -> preferences.getFloat(this.key, defaultValue) as Boolean
                            is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as Boolean
                            else -> throw IllegalArgumentException("generic type not handle ${Boolean::class.javaObjectType.name}")
                        }
                    )
            }
            else ->{ if (key == this.key)
                // Any unlisted kind also targets Int, like the 2, 4, 5, 6 branch. In every branch,
                // an unsupported default type such as Double throws IllegalArgumentException
                // inside the listener callback, with the target type named in the message.
                callback.trySend(
                    when (defaultValue) {
                        is String -> preferences.getString(this.key, defaultValue) as Int
                        is Int -> preferences.getInt(this.key, defaultValue)
                        is Long -> preferences.getLong(this.key, defaultValue) as Int
                        is Boolean -> readBoolean(defaultValue, preferences, this.key) as Int
                        is Float -> preferences.getFloat(this.key, defaultValue) as Int
                        is Set<*> -> preferences.getStringSet(this.key, defaultValue as Set<String>) as Int
                        else -> throw IllegalArgumentException("generic type not handle ${Int::class.javaObjectType.name}")
                    }
                )
            }

        }
    }
}
