package eventmodels

import app.config.MessageType

/** A message another user sent; text is null when the server sends none. */
data class MessageEvent(
    override val userId: Int,
    override val publicId: String,
    override val name: String,
    override val photoUrl: String?,
    val text: String?,
    val messageId: Long,
    val messageType: MessageType,
) : EventItem()
