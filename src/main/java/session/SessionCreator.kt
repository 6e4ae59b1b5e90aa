package session

/** How the session came about, for the log. */
enum class SessionCreator {
    Basic,
}
