// Stand-in for the Facebook Login SDK: its sign-in service can't be reached here (nor is the app's
// Facebook app id in the tree), so the login answers as a user who cancels. As the SDK does, the
// answer comes later on the main thread, to the callback registered with the callback manager.
// Only the members that the app calls.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    /** The user cancels the login. */
    @Suppress("UNUSED_PARAMETER")
    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        Handler(Looper.getMainLooper()).post { callbacks.remove(callbackManager)?.onCancel() }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
