/*
 * Builds an image address from a numeric path segment and a photo id, making sure the id ends with
 * the jpg extension.
 */
package app.photo2

import app.config.ServerAddress
import app.config.AppConfig

class PhotoUrlBuilder(private val client: AppConfig) {

    fun buildPhotoUrl(i: Int, photoId: String): String {
        // The suffix check is case-sensitive, so i = 3 with "abc" ends in
        // "/photo/3/original/abc.jpg", while "abc.JPG" becomes "abc.JPG.jpg".
        return ServerAddress.of("https://m.photos.example/photo/" + i + "/original/" + (photoId.takeIf { it.endsWith(".jpg", false) }
            ?: photoId + ".jpg"))
    }
}
