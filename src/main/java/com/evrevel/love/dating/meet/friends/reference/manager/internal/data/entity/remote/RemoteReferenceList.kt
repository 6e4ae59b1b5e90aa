package com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A reference list that refData returns (body types, sexualities, relationship statuses), in the
 * server's order.
 */
@JsonClass(generateAdapter = true)
internal data class RemoteReferenceList(
    @Json(name = "items") val items: List<Item>
) {

    /**
     * One entry: its id, as profiles store it, and its display name.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String
    )
}

internal typealias RemoteBodyType = RemoteReferenceList

internal typealias RemoteSexuality = RemoteReferenceList

internal typealias RemoteRelationshipStatus = RemoteReferenceList
