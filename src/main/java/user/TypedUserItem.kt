package user

/** A user with a line of text, its time and its kind (e.g. an activity or a message). */
data class TypedUserItem(
    override val id: Int,
    override val publicId: String,
    override val name: String,
    override val photo: String?,
    val text: String?,
    val time: Long,
    val type: Int,
) : UserItem()
