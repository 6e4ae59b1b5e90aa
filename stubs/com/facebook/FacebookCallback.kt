// Stand-in for the Facebook SDK's login callback types (see login/LoginManager.kt): the login's
// answer to the app, the access token that a successful login carries, and its failure.
// Only the members that the app calls.
package com.facebook

/** Where the login's answer goes: [LoginManager.registerCallback][com.facebook.login.LoginManager.registerCallback] ties a callback to it. */
interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

class AccessToken(val token: String, val userId: String)

open class FacebookException(message: String?) : RuntimeException(message)
