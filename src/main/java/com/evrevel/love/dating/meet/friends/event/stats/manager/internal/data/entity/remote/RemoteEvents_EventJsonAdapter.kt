package com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote

import Bc.A_2
import Rb.D_2
import Rb.m_2
import Rb.p_2
import Rb.q_2
import Rb.t_2
import Tb.e
import com.evrevel.love.dating.meet.friends.event.stats.manager.internal.data.entity.remote.RemoteEvents.Event

class RemoteEvents_EventJsonAdapter(
  moshi: D_2
) : m_2<Event>() {
  /**
   * The branches 0 to 8 below follow this order. For example, 5 is ipid and 7 is iid.
   */
  val options: p_2 = p_2.a("tag", "isMutual",
      "avatar", "message", "messageId", "ipid", "name", "iid", "messageType")

  val stringAdapter: m_2<String> = moshi.c(String::class.java, A_2.b,
      "tag")

  val booleanAdapter: m_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType!!,
      A_2.b, "mutual")

  /**
   * This uses the same String type as stringAdapter. The difference is at the call sites: null
   * from stringAdapter throws, while null from this one is stored as is.
   */
  val nullableStringAdapter: m_2<String?> = moshi.c(String::class.java, A_2.b,
      "avatar")

  /**
   * The boxed Long type lets messageId come back as null.
   */
  val nullableLongAdapter: m_2<Long?> = moshi.c(Long::class.javaObjectType, A_2.b,
      "messageId")

  val intAdapter: m_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, A_2.b,
      "userId")


  override fun toString(): String = "GeneratedJsonAdapter(RemoteEvents.Event)"

  override fun a(reader: q_2): Event {
    var tag: String? = null
    var mutual: Boolean? = null
    var avatar: String? = null
    var message: String? = null
    var messageId: Long? = null
    var publicId: String? = null
    var name: String? = null
    var userId: Int? = null
    var messageType: Int? = null

    reader.c()
    while (reader.g()) {
      when (reader.r(options)) {
        -1 -> {
          // Skip any unknown properties
          reader.s()
          reader.t()
        }
        0 -> {
          tag = stringAdapter.a(reader) ?: throw e.j("tag",
              "tag", reader)
        }
        1 -> {
          mutual = booleanAdapter.a(reader) ?: throw e.j("mutual",
              "isMutual", reader)
        }
        // An absent key and an explicit null both leave null, so the two cases cannot be told
        // apart.
        2 -> avatar = nullableStringAdapter.a(reader)
        3 -> message = nullableStringAdapter.a(reader)
        4 -> messageId = nullableLongAdapter.a(reader)
        5 -> {
          // The error names the property publicId together with its wire key ipid.
          publicId = stringAdapter.a(reader) ?: throw e.j("publicId",
              "ipid", reader)
        }
        6 -> name = nullableStringAdapter.a(reader)
        7 -> {
          userId = intAdapter.a(reader) ?: throw e.j("userId",
              "iid", reader)
        }
        8 -> {
          messageType = intAdapter.a(reader) ?: throw e.j("messageType",
              "messageType", reader)
        }
      }
    }
    reader.e()
    // tag, isMutual, ipid, iid and messageType are required, and any of them missing throws. The
    // four nullable fields fall back to null.
    return Event(
        tag = tag ?: throw e.e("tag", "tag", reader),
        mutual = mutual ?: throw e.e("mutual", "isMutual", reader),
        avatar = avatar,
        message = message,
        messageId = messageId,
        publicId = publicId ?: throw e.e("publicId", "ipid", reader),
        name = name,
        userId = userId ?: throw e.e("userId", "iid", reader),
        messageType = messageType ?: throw e.e("messageType", "messageType", reader)
    )
  }

  override fun f(writer: t_2, value: Event?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written on each call, nullable ones included, in the order of options.
    writer.c()
    writer.e("tag")
    stringAdapter.f(writer, value.tag)
    writer.e("isMutual")
    booleanAdapter.f(writer, value.mutual)
    writer.e("avatar")
    nullableStringAdapter.f(writer, value.avatar)
    writer.e("message")
    nullableStringAdapter.f(writer, value.message)
    writer.e("messageId")
    nullableLongAdapter.f(writer, value.messageId)
    writer.e("ipid")
    stringAdapter.f(writer, value.publicId)
    writer.e("name")
    nullableStringAdapter.f(writer, value.name)
    writer.e("iid")
    intAdapter.f(writer, value.userId)
    writer.e("messageType")
    intAdapter.f(writer, value.messageType)
    writer.d()
  }
}
