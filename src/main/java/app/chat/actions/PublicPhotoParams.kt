/*
 * Pairs a public id with a photo id; toString labels them Params.
 */
package app.chat.actions

data class PublicPhotoParams(
    val publicId: String,
    val photoId: String
) {
    override fun toString(): String = "Params(publicId=$publicId, photoId=$photoId)"
}
