/*
 * A user with an int id, public id, name, photo id and online flag.
 */
package filter

data class User(
    val id: Int,
    val publicId: String,
    val name: String,
    val photoId: String,
    val online: Boolean
)
