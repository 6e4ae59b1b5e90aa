package app.chat.dialog

import android.content.Context
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import app.analytics.AnalyticsEvents
import app.auth.SocialAuthException
import app.credentials.GoogleIdToken
import app.error.UnexpectedError
import app.events.EventListener
import app.ext.onError
import app.flow.AnalyticsViewModel
import app.flow.FragmentType
import auth.error.AuthProviderType
import auth.error.UserCollision
import auth.exceptions.UserNotRegistered
import auth.signin.SignInParams
import auth.signin.SignInUseCase
import auth.signin.SocialAuthStep
import com.google.firebase.auth.AuthCredential
import install.InstallInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.ErrorLogger
import router.parcel.Router
import welcome.WelcomeScreensProvider

class LoginViewModel(
    router: Router,
    analytics: EventListener,
    val context: Context,
    val tracker: InstallInfo,
    val loginSocialUseCase: SignInUseCase,
    val logoutSocialUseCase: SocialAuthStep,
    val welcomeScreensProvider: WelcomeScreensProvider
) : AnalyticsViewModel(router, analytics) {
    // Credential kept from an account collision so it can be linked on the next sign-in
    var pendingCredential: AuthCredential? = null
    /**
     * Replay 0 with one extra slot and DROP_OLDEST means emit never suspends and tryEmit always
     * succeeds. A value sent with no collector is lost, and a newer value replaces an unread one.
     */
    val credentialRequests = MutableSharedFlow<GetCredentialRequest>(0, 1, BufferOverflow.DROP_OLDEST)
    val logoutEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val loginErrors = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    init {
        analytics.logEventWithParams(AnalyticsEvents.SIGN_UP_WELCOME_OPENED, null)
    }

    /** The social sign-in with a Google account: the credential manager is asked for its token. */
    fun signInWithGoogle() {
        launchInternal { requestGoogleSignIn() }
    }

    /** The other social sign-in: the stored credentials are dropped and the screen is told so. */
    fun signInWithFacebook() {
        launchInternal { logout() }
    }

    /** Opens sign-up: automatic registration for an install from a campaign, else the full one. */
    @Suppress("UNCHECKED_CAST")
    fun signUp() {
        launchInternal(block = LoginRouteLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The user confirmed the collision's email: the sign-in is asked again and links the kept credential. */
    fun onEmailConfirmed(email: String) {
        launchInternal { requestSignIn() }
    }

    /**
     * A null response shows a message. A token that can't be parsed, or is null or empty, raises
     * UnexpectedError instead.
     */
    fun handleCredentialResponse(response: GetCredentialResponse?) {
        if (response == null) {
            messageEvents.tryEmit(context.getString(2132017399))
            return
        }
        val idToken = try {
            GoogleIdToken.createFrom(response.credential.data).idToken
        } catch (e: Exception) {
            ErrorLogger.e(e)
            null
        }
        if (!idToken.isNullOrEmpty()) {
            val provider = AuthProviderType.Google
            // Read before launching, so the sign-in uses the credential held at this moment.
            val credential = pendingCredential
            launchInternal {
                val result = loginSocialUseCase(SignInParams(provider, idToken, credential = credential))
                pendingCredential = null
                result.onError { error -> handleLoginError(error) }
            }
            return
        }
        currentState.tryEmit(UnexpectedError())
    }

    private suspend fun handleLoginError(error: Throwable) {
        // Cleared first, so only a collision that carries an email keeps a credential for the next
        // attempt.
        pendingCredential = null
        when (error) {
            is UserCollision -> {
                val email = error.email
                // A collision without an email is dropped silently: no credential is kept and
                // nothing is emitted.
                if (email != null) {
                    pendingCredential = error.credential
                    loginErrors.emit(email)
                }
            }
            is UserNotRegistered -> {
                router.navigate(welcomeScreensProvider.signUp(FragmentType.Social))
            }
            is SocialAuthException -> {
                messageEvents.emit(context.getString(2132017183))
            }
            else -> throw UnexpectedError(2132017333)
        }
    }
}
