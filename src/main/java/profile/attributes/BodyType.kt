package profile.attributes

/**
 * Represents a Body type/shape
 *
 * @property id ID of this Body type/shape.
 * @property name name of the Body type/shape
 */
data class BodyType(
    val id: Int,
    val name: String,
)
