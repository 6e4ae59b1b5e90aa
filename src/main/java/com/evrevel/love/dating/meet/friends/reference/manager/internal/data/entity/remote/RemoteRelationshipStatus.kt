package com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The relationship status reference list that refData/relstat returns, in the server's order.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteRelationshipStatus(
    @Json(name = "items") val items: List<Item>
) {

    /**
     * One relationship status: its id, as profiles store it, and its display name.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String
    )
}
