package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import Rb.i_2
import Rb.n_2

/**
 * The adapter reads this from keys lst and counters. Both are required, so a payload lacking
 * either one fails to parse.
 */
@n_2(generateAdapter = true)
data class RemoteEvents(
  @i_2(name = "lst") val events: List<Event>,
  @i_2(name = "counters") val counters: Counters
) {

  /**
   * Only avatar, message, messageId and name may be null or absent. publicId and userId come from
   * keys ipid and iid.
   */
  @n_2(generateAdapter = true)
  data class Event(
    @i_2(name = "tag") val tag: String,
    @i_2(name = "isMutual") val mutual: Boolean,
    @i_2(name = "avatar") val avatar: String?,
    @i_2(name = "message") val message: String?,
    @i_2(name = "messageId") val messageId: Long?,
    @i_2(name = "ipid") val publicId: String,
    @i_2(name = "name") val name: String?,
    @i_2(name = "iid") val userId: Int,
    @i_2(name = "messageType") val messageType: Int

  )

  /**
   * All four counts are required.
   */
  @n_2(generateAdapter = true)
  data class Counters(
    @i_2(name = "ilikeCount") val ilikeCount: Int,
    @i_2(name = "likedCount") val likedCount: Int,
    @i_2(name = "likedYouMatchedCount") val likedYouMatchedCount: Int,
    @i_2(name = "msgCount") val msgCount: Int,
  )
}
