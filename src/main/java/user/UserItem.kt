package user

/**
 * A user as a grid or list of users shows them: id builds the photo's URL, publicId opens the
 * profile or the chat, photo is the photo's id or, once mapped, its URL (null without one).
 */
sealed class UserItem {
    abstract val id: Int
    abstract val publicId: String
    abstract val name: String
    abstract val photo: String?
}

/** A user with an online mark, as the search results show them. */
data class FlaggedUserItem(
    override val id: Int,
    override val publicId: String,
    override val name: String,
    override val photo: String?,
    val isOnline: Boolean,
) : UserItem()

/** A user with only a name and a photo. */
data class PlainUserItem(
    override val id: Int,
    override val publicId: String,
    override val name: String,
    override val photo: String?,
) : UserItem()
