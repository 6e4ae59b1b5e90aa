package app.auth

import app.error.Result

/** A social network sign-in failed, e.g. the network gave no token for the app. */
class SocialAuthException(code: Int, flags: Int, message: String?, cause: Throwable?) :
    Result(code, flags, message, cause)
