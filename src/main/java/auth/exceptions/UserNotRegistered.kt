package auth.exceptions

/**
 * The server knows no account for the social sign-in's token (its error code FBU_001): the user
 * has to sign up first.
 */
class UserNotRegistered(message: String? = null) : Exception(message)
