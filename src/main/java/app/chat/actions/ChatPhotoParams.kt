/*
 * Pairs a chat id with a photo Uri; toString prints both under the label Params.
 */
package app.chat.actions

import android.net.Uri

data class ChatPhotoParams(
    val chatId: String,
    val photoUri: Uri,
) {
    override fun toString(): String = "Params(chatId=$chatId, photoUri=$photoUri)"
}
