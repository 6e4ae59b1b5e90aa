package auth.error

/** The social account a user signs in with. */
enum class AuthProviderType {
    Google,
    Facebook,
}
