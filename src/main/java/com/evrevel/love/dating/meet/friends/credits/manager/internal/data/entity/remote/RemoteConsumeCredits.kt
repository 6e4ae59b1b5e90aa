/*
 * Moshi response model for a credit consumption call: success is required, while errorText,
 * errorCode and balance may be absent or null.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConsumeCredits(
    @param:Json(name = "errorText") val errorText: String?,
    @param:Json(name = "errorCode") val errorCode: String?,
    @param:Json(name = "success") val success: Boolean,
    @param:Json(name = "balance") val balance: Int?,
)
