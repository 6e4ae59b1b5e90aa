/*
 * Immutable data class bundling a name, age, nullable avatar, photos and two flags.
 */
package chat.model2

data class InterlocutorProfile(
    val name: String,
    val age: Int,
    val avatar: String?,
    val photos: List<Any?>,
    val online: Boolean,
    val favourite: Boolean
)
