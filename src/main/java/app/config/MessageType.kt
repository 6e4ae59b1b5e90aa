package app.config

/**
 * What a chat message carries. index is the number the server sends in messageType (0 is text, any
 * other number a picture); key is the name stored in the local messages table.
 */
enum class MessageType(val index: Int, val key: String) {
    Text(0, "text"),
    Photo(1, "photo"),
    PhotoPrivate(2, "photo_private");

    companion object {
        /** Unknown indices fall back to Photo, as every non-zero index is a picture. */
        @JvmStatic
        fun fromIndex(index: Int): MessageType = entries.find { it.index == index } ?: Photo
    }
}
