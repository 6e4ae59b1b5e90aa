package notification

/** The parts of a push's notification that the app shows: title, body and the picture's link. */
class NotificationData(
    val title: String?,
    val body: String?,
    val link: String?,
)
