package sessionerrors

/** The server refused the email and password ("Incorrect" in its answer). */
class InvalidCredentialsError : Exception("Incorrect email or password")

/** The server knows the account but restricts its sign-in (its error code FBU_018). */
object AccountRestrictedError : Exception("Account restricted")

/** The one-time sign-in link was used already: the server answers that the token has expired. */
object TokenExpiredError : Exception("Login token has expired")
