package profile.attributes

/**
 * Represents an attribute of sexuality.
 *
 * @property id ID of this attribute
 * @property name name of the attribute
 */
data class Sexuality(
    val id: Int,
    val name: String,
)
