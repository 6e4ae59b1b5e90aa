package com.evrevel.love.dating.meet.friends.chats.manager.api.entity

/**
 * A chat message's delivery state as ChatMessage.State names it: key is the text stored in the
 * local messages table's state column.
 */
enum class StateKind(val key: String) {
    Normal("normal"),
    Progress("progress"),
    Error("error"),
}
