package app.chat.dialog

import androidx.preference.PreferenceManager
import app.auth.AuthInteractor
import app.auth.LoginTypeStore
import app.auth.SocialSignInParams
import app.chat2.ChatBackgroundTask
import app.data.AppDataManager
import app.ext.onError
import app.welcome.component.WelcomeComponent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import di.LazyFactory
import logging.ErrorLogger

/**
 * The Facebook login, once the view model has signed out (its logout event). Its access token is
 * exchanged for the app's session by ChatBackgroundTask kind 2: the account's ID token signs the
 * session in and the user's login type is kept. A user who cancels stays on the welcome screen;
 * a failure is the screen's error.
 */
fun WelcomeFragment.logInWithFacebook() {
    val component = LazyFactory.findComponent(this, WelcomeComponent::class.java)
    val exchange = ChatBackgroundTask(
        2,
        AuthInteractor(AppDataManager(component.socialAuthManager(), component.configRepository())),
        LoginTypeStore(PreferenceManager.getDefaultSharedPreferences(component.context)),
    )
    val callbackManager = CallbackManager.Factory.create()
    val login = LoginManager.getInstance()
    login.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            val params = SocialSignInParams(result.accessToken.token, result.accessToken.userId)
            viewModel.launchInternal { exchange(params).onError { throw it } }
        }

        override fun onCancel() = ErrorLogger.d("Facebook login cancelled")

        override fun onError(error: FacebookException) {
            viewModel.launchInternal { throw error }
        }
    })
    login.logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
}
