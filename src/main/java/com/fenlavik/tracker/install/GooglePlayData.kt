/*
 * Holds a referrer string and two Long times, every one nullable.
 */
package com.fenlavik.tracker.install

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlayData(

    val referrer: String?,

    val referrerClickTime: Long?,

    val installBeginTime: Long?,
)
