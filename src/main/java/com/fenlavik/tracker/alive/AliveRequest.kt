/*
 * Moshi request body with snake_case JSON keys. sourceId, campaignId and audience may be null. The
 * other four fields are required, and the generated adapter throws if any of them is absent or
 * null.
 */
package com.fenlavik.tracker.alive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AliveRequest(
    @Json(name = "app_guid") val appGuid: String,
    @Json(name = "install_guid") val installGuid: String,
    @Json(name = "source_id") val sourceId: Int?,
    @Json(name = "campaign_id") val campaignId: Int?,
    @Json(name = "audience") val audience: String?,
    @Json(name = "first_install_time") val firstInstallTime: Long,
    @Json(name = "app_version_code") val appVersionCode: Int
)
