/*
 * Moshi model for a credits response: the bonus list and the balance are both optional, but every
 * Bonus entry must carry an amount.
 */
package com.evrevel.love.dating.meet.friends.credits.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCredits(
    @param:Json(name = "bonusBalance") val bonusBalances: List<Bonus>?,
    @param:Json(name = "balance") val balance: Int?,
) {
    @JsonClass(generateAdapter = true)
    data class Bonus(
        @param:Json(name = "amount") val amount: Int,
    )
}
