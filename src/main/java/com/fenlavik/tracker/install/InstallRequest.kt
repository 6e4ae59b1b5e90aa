/*
 * Groups an optional installGuid with required app, device and googlePlay data.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallRequest(

    val installGuid: String?,

    val app: AppData,

    val device: DeviceData,

    val googlePlay: GooglePlayData,
)
