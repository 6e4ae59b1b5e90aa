package profile.attributes

/**
 * Represents an attribute of relationship status.
 *
 * @property id ID of this attribute
 * @property name name of the attribute
 */
data class RelationshipStatus(
    val id: Int,
    val name: String,
)
