package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a key that is absent or null in JSON decodes to null instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class AppData(

    /** App instance id */
    val appGuid: String?,

    /** App id in the store */
    val storeAppId: String?,

    /** Current app version */
    val appVersionName: String?,

    /** Current app version code */
    val appVersionCode: Int?,

    /** Current SDK version */
    val sdkVersionName: String?,

    /** Current SDK version code */
    val sdkVersionCode: Int?,

    /** App installation id */
    val appUuid: String?,

    /** App first install time */
    val firstInstallTime: Long?,

    /** Tracker variable, serialized as "var" */
    val trackerVar: String?,
)
