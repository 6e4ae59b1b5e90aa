/*
 * Moshi-mapped result of a purchase verification: a required success flag plus optional error text
 * and error code.
 */
package com.evrevel.love.dating.meet.friends.billing.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVerifyPurchase(
    @Json(name = "success") val success: Boolean,
    @Json(name = "errorText") val errorText: String?,
    @Json(name = "errorCode") val errorCode: String?
)
