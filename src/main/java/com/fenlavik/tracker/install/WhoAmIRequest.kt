/*
 * Carries one optional value, written under the install_guid JSON key.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhoAmIRequest(
    val installGuid: String?,
)
