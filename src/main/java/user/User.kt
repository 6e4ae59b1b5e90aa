/*
 * Same fields as filter.User, but name comes before publicId, which swaps component2 and
 * component3.
 */
package user

data class User(
    val id: Int,
    val name: String,
    val publicId: String,
    val photoId: String,
    val online: Boolean
)
