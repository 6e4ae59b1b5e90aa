package eventmodels

/** Another user liked the user; isMutual when the user had liked them too. */
data class LikeEvent(
    override val userId: Int,
    override val publicId: String,
    override val name: String,
    override val photoUrl: String?,
    val isMutual: Boolean,
) : EventItem()
