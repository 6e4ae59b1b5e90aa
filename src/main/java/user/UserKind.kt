package user

/** Which list of users a notifications tab shows, each with its own stored counter. */
enum class UserKind {
    VISITORS,
    PEOPLE_WHO_VISITED,
    LIKED,
    MUTUAL_LOVE,
}
