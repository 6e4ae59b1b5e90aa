/*
 * Wraps an optional photo url. hasUrl is false for both null and empty urls, yet equality compares
 * the raw url, so null and empty items differ.
 */
package app.photo

class UserPhotoItem(
    val url: String?
) {
    fun hasUrl(): Boolean {
        return url?.isNotEmpty() ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPhotoItem) return false
        return url == other.url
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UserPhotoItem(url=$url)"
    }
}
