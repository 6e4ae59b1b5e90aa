package app.chat2

import android.net.Uri

/**
 * Holds an optional id, a chat id and a photo Uri, printed under Params.
 */
data class UpdatePhotoParams(
    val id: String?,
    val chatId: String,
    val photoUri: Uri
) {
    override fun toString() = "Params(id=$id, chatId=$chatId, photoUri=$photoUri)"
}
