/*
 * Holds a required success flag and nine nullable fields that InstallResponseJsonAdapter fills
 * from snake_case JSON keys.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallResponse(
    val success: Boolean,
    val installGuid: String?,
    val installIntId: Long?,
    val sourceId: Int?,
    val campaignId: Int?,
    val audience: String?,
    val tenjin: Boolean?,
    val tenjinDurationHours: Int?,
    val amplitude: Boolean?,
    val amplitudeDurationHours: Int?,
)
