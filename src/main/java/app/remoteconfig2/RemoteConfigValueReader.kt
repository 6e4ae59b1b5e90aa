package app.remoteconfig2

import base.RemoteConfigReader
import configcache.ConfigRepository
import configcache.ConfigValue
import install.InstallInfo
import json.SdkConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import remoteconfig.KeyEncoder
import types.TypeUtils
import kotlin.reflect.KClass

/**
 * type selects both the conversion in resolveMapValue and the fallback in getDefaultValue: 0 any,
 * 1 Boolean, 2 Double, 3 Long, anything else String.
 */
class RemoteConfigValueReader(
    val jsonProvider: SdkConfig,
    val configStore: InstallInfo,
    val keyEncoder: KeyEncoder,
    val type: Int
): RemoteConfigReader<String, Any?>(5) {

    val context = Dispatchers.Default

    /**
     * Any exception while reading the audience map falls back to getDefaultValue; an exception
     * thrown by that fallback inside the catch propagates.
     */
    override suspend fun readValue(key: String): Any? =
        try {
            val audience = configStore.campaign?.audience
            // Without a campaign audience there is no map to look in, so only defaults apply.
            if (audience.isNullOrEmpty()) {
                getDefaultValue(key)
            } else {

                // encoded audience name
                val encodedAudience = keyEncoder.encode(audience)

                // A loaded value that is not a Map fails this cast and is handled by the catch.
                val configMap =
                    jsonProvider
                        .provide(TypeUtils.parameterizedType(Map::class.java, String::class.java, Any::class.java))
                        .load(encodedAudience) as Map<String, Any>?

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

    override val coroutineContext: CoroutineDispatcher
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

    fun getDefaultValue(key: String): Any? {
        return when (type) {
            0 -> {
                val configValue: ConfigValue = keyEncoder.configRepository.getConfigValue(key)
                // Status 0 yields an empty string; otherwise a null value throws
                // IllegalArgumentException.
                if (configValue.status == 0) {
                    ""
                } else {
                    configValue
                        .value
                        ?: throw IllegalArgumentException(
                            "Value is null, and cannot be converted to the desired type."
                        )
                }
            }

            1 -> {
                val repository = keyEncoder.configRepository
                val primaryConfig = repository.primary
                val primaryBooleanValue = ConfigRepository.findValue(primaryConfig, key)
                val falsePattern = ConfigRepository.falsePattern
                val truePattern = ConfigRepository.truePattern
                // The primary source wins; only a primary match is stored back, and fallback
                // matches are returned without storing.
                if (primaryBooleanValue != null) {
                    if (truePattern.matcher(primaryBooleanValue).matches()) {
                        repository.store(key, primaryConfig.getConfigData())
                        return true
                    }
                    if (falsePattern.matcher(primaryBooleanValue).matches()) {
                        repository.store(key, primaryConfig.getConfigData())
                        return false
                    }
                }
                val fallbackBooleanValue = ConfigRepository.findValue(repository.fallback, key)
                if (fallbackBooleanValue != null) {
                    if (truePattern.matcher(fallbackBooleanValue).matches()) {
                        return true
                    }
                    if (falsePattern.matcher(fallbackBooleanValue).matches()) {
                        return false
                    }
                }
                // A value matching neither pattern in either source is logged as a mismatch and
                // read as false.
                ConfigRepository.logTypeMismatch(key, "Boolean")
                false
            }

            2 -> {
                val repository = keyEncoder.configRepository
                val primaryConfig = repository.primary
                val primaryDoubleValue: Double? =
                    primaryConfig.getConfigData()?.let { configData ->
                        try {
                            // getDouble throws JSONException when the key is missing or not
                            // numeric; that counts as absent.
                            configData.json.getDouble(key)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                if (primaryDoubleValue != null) {
                    repository.store(key, primaryConfig.getConfigData())
                    return primaryDoubleValue
                }
                val fallbackDoubleValue: Double? =
                    repository
                        .fallback
                        .getConfigData()
                        ?.let { configData ->
                            try {
                                configData.json.getDouble(key)
                            } catch (e: JSONException) {
                                null
                            }
                        }
                if (fallbackDoubleValue != null) {
                    return fallbackDoubleValue
                }
                ConfigRepository.logTypeMismatch(key, "Double")
                // Neither source held a number, so 0.0 is returned after logging.
                0.0
            }

            3 -> {
                val repository = keyEncoder.configRepository
                val primaryConfig = repository.primary
                val primaryLongValue: Long? =
                    primaryConfig.getConfigData()?.let { configData ->
                        try {
                            configData.json.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    }
                if (primaryLongValue != null) {
                    repository.store(key, primaryConfig.getConfigData())
                    return primaryLongValue
                }
                val fallbackLongValue: Long? =
                    repository
                        .fallback
                        .getConfigData()
                        ?.let { configData ->
                            try {
                                configData.json.getLong(key)
                            } catch (e: JSONException) {
                                null
                            }
                        }
                if (fallbackLongValue != null) {
                    return fallbackLongValue
                }
                ConfigRepository.logTypeMismatch(key, "Long")
                // Neither source held a Long, so 0L is returned after logging.
                0L
            }

            // String values
            else -> keyEncoder.encode(key)
        }
    }
}
