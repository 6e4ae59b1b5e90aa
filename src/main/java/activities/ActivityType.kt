package activities

/** What the user did; stored by name in the user_activities table. */
enum class ActivityType {
    ProfileSeen,
    SentMessage,
}
