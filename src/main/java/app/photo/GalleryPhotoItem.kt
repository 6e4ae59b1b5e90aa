/*
 * Holds a gallery photo uri and whether it is checked. Equality and hash use only the uri path
 * plus the flag, so uris differing only outside their path compare equal.
 */
package app.photo

import android.net.Uri

class GalleryPhotoItem(
    val uri: Uri,
    val checked: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryPhotoItem) return false

        return uri.path == other.uri.path && checked == other.checked
    }

    override fun hashCode(): Int {
        var result = uri.path?.hashCode() ?: 0
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalleryPhotoItem(uri=$uri, isChecked=$checked)"
    }
}
