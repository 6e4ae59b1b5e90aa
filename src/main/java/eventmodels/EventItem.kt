package eventmodels

/** Something another user did that the server reports among the user's new events. */
sealed class EventItem {
    abstract val userId: Int
    abstract val publicId: String
    abstract val name: String
    abstract val photoUrl: String?
}
