/*
 * A data class for a list header with an id and a title resource. Its generated toString, equals
 * and hashCode are replaced by hand-written ones over the same two fields.
 */
package app.search.model

import androidx.annotation.StringRes

data class Header(
    override val id: String,
    @StringRes val titleResId: Int,
) : ListItem() {

    override fun toString(): String {
        return "Header(id=$id, titleResId=$titleResId)"
    }

    override fun equals(other: Any?): Boolean {
        return (other is Header) &&
            id == other.id &&
            titleResId == other.titleResId
    }

    override fun hashCode(): Int {
        // The result is 31 * idHash + titleResId, wrapping on Int overflow.
        var result = id.hashCode()
        result = 31 * result + titleResId
        return result
    }
}
