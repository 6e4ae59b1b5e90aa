package app.remoteconfig2

import app.usecase.UseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import install.InstallInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

/**
 * type selects both the conversion in resolveMapValue and the fallback in getDefaultValue: 0 any,
 * 1 Boolean, 2 Double, 3 Long, anything else String.
 */
class RemoteConfigValueReader(
    val jsonProvider: Moshi,
    val configStore: InstallInfo,
    val keyEncoder: FirebaseRemoteConfig,
    val type: Int
): UseCase<String, Any>(5) {

    val context = Dispatchers.Default

    /** Reads on the default dispatcher. */
    override suspend fun execute(params: String): Any = withContext(coroutineContext) { readValue(params) }

    /**
     * Any exception while reading the audience map falls back to getDefaultValue; an exception
     * thrown by that fallback inside the catch propagates.
     */
    fun readValue(key: String): Any =
        try {
            val audience = configStore.campaign?.audience
            // Without a campaign audience there is no map to look in, so only defaults apply.
            if (audience.isNullOrEmpty()) {
                getDefaultValue(key)
            } else {

                // encoded audience name
                val encodedAudience = keyEncoder.getString(audience)

                // A loaded value that is not a Map fails this cast and is handled by the catch.
                val configMap =
                    jsonProvider
                        .adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
                        .fromJson(encodedAudience)

                if (configMap == null) {
                    getDefaultValue(key)
                } else {
                    // A missing key or a null value in the map also falls back to the default.
                    resolveMapValue(key, configMap) ?: getDefaultValue(key)
                }
            }
        } catch (e: Exception) {
            getDefaultValue(key)
        }

    val coroutineContext: CoroutineDispatcher
        get() = context


    /**
     * Numbers parsed from JSON arrive as Double, so they are converted to the class the type
     * expects; any other value is returned unchanged.
     */
    fun resolveMapValue(key: String, configMap: Map<*, *>): Any? {
        val value = configMap[key] ?: return null
        return if (value is Double) { // number
            val valueClass = getValueClass()
            when {
                valueClass == String::class -> value.toString()
                // toInt truncates, so 0.5 gives false and 1.0 or 2.0 gives true.
                valueClass == Boolean::class -> value.toInt() != 0
                valueClass == Float::class -> value.toFloat()
                // 3.9 becomes 3L; for a String it becomes "3.0".
                valueClass == Long::class -> value.toLong()
                else -> value
            }
        } else {
            value
        }
    }


    fun getValueClass(): KClass<*> {
        return when (type) {
            0 -> Any::class
            1 -> Boolean::class
            2 -> Double::class
            3 -> Long::class
            else -> String::class
        }
    }

    /**
     * The activated remote value, or the bundled default when none was fetched. Type 0 gives the
     * value as a string, an empty one when neither holds the key.
     */
    fun getDefaultValue(key: String): Any {
        return when (type) {
            0 -> keyEncoder.getValue(key).asString()
            // A value that is not a boolean or a number is logged by the remote config and read
            // as false or 0.
            1 -> keyEncoder.getBoolean(key)
            2 -> keyEncoder.getDouble(key)
            3 -> keyEncoder.getLong(key)
            // String values
            else -> keyEncoder.getString(key)
        }
    }
}
