/*
 * Describes the JSON payload that holds a list of events and a block of counters. Each @Json
 * annotation maps a wire key onto a Kotlin property name, and the adapters in this package read
 * and write the payload through those keys.
 */
package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteEvents(
  @Json(name = "lst") val events: List<Event>,
  @Json(name = "counters") val counters: Counters
) {

  /**
   * One entry of "lst". The tag, ipid, iid, isMutual and messageType fields must be present and
   * non-null, while avatar, message, messageId and name may be null or absent.
   */
  @JsonClass(generateAdapter = true)
  data class Event(
    @Json(name = "tag") val tag: String,
    @Json(name = "isMutual") val mutual: Boolean,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "messageId") val messageId: Long?,
    @Json(name = "ipid") val publicId: String,
    @Json(name = "name") val name: String?,
    @Json(name = "iid") val userId: Int,
    @Json(name = "messageType") val messageType: Int

  )

  @JsonClass(generateAdapter = true)
  data class Counters(
    @Json(name = "ilikeCount") val ilikeCount: Int,
    @Json(name = "likedCount") val likedCount: Int,
    @Json(name = "likedYouMatchedCount") val likedYouMatchedCount: Int,
    @Json(name = "msgCount") val msgCount: Int,
  )
}
