package eventmodels

/** Another user opened the user's profile. */
data class VisitEvent(
    override val userId: Int,
    override val publicId: String,
    override val name: String,
    override val photoUrl: String?,
) : EventItem()
