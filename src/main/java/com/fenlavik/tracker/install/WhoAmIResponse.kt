/*
 * Holds a required success flag plus six nullable fields also found in InstallResponse.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhoAmIResponse(
    val success: Boolean,
    val sourceId: Int?,
    val campaignId: Int?,
    val tenjin: Boolean?,
    val tenjinDurationHours: Int?,
    val amplitude: Boolean?,
    val amplitudeDurationHours: Int?,
)
