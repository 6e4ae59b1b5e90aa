package app.auth

/** How the user signed in; kept per user by LoginTypeStore. */
enum class LoginType {
    /** With a social network's account. */
    SocialNetwork,
}
