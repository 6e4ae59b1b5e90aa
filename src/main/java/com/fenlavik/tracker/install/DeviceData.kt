package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so any key may be absent or null; the snake_case names are mapped in
 * DeviceDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class DeviceData(

    /** Device id */
    val deviceId: String?,

    val os: String?,

    /** Current OS version */
    val osVersion: String?,

    val sdkVersion: Int?,

    /** Device brand */
    val brand: String?,

    /** Device model */
    val model: String?,

    /** Device locale, e.g. "en_US" */
    val locale: String?,

    /** Screen width */
    val screenWidth: Int?,

    /** Screen height */
    val screenHeight: Int?,

    /** User agent string */
    val useragent: String?,

    /** Offset of the user's time zone from UTC */
    val timeZoneOffset: Int?,

    /** Mobile operator name */
    val operator: String?,

    /** Google Advertising ID */
    val googleAid: String?,
)
