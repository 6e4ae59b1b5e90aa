/*
 * A list entry holding an id plus title and content string resources. Equality and hashing use all
 * three fields, so two instances built from the same values compare equal.
 */
package app.search.model

import androidx.annotation.StringRes

class Data2(
    override val id: String,
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
) : ListItem() {

    override fun toString(): String {
        return "Data(id=$id, titleResId=$titleResId, contentResId=$contentResId)"
    }

    override fun equals(other: Any?): Boolean {
        return (other is Data2) &&
            id == other.id &&
            titleResId == other.titleResId &&
            contentResId == other.contentResId
    }

    override fun hashCode(): Int {
        // The hash is ((31 * idHash) + titleResId) * 31 + contentResId. With idHash 1, title 2 and
        // content 3, that gives (31 + 2) * 31 + 3 = 1026.
        var result = id.hashCode()
        result = 31 * result + titleResId
        result = 31 * result + contentResId
        return result
    }
}
