/*
 * Holds the tracker SDK's setup; backendType is the only mutable field.
 */
package app.tracker

data class SdkConfig(
    val appGuid: String,
    val prodDomain: String,
    val token: String,
    @JvmField
    @ConfigType
    var backendType: Int,
    val tenjinApiKey: String?,
    val trackerVar: String?,
)
