package app.signin

import android.content.Context
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.myprofile.quickaction.ClickHandler
import app.navigation.SignInScreensProvider
import app.settings.ConfigRepository
import app.passwordrecovery.PasswordRecoveryFragment
import auth.login.Params
import auth.login.SignInUseCase
import either.getOrThrow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import router.parcel.NavigationRequest
import router.parcel.Router

class SignInPresenter(
    router: Router,
    analytics: EventListener,
    primaryState: String?,
    secondaryState: String?,
    val context: Context,
    val signInUseCase: SignInUseCase,
    val sessionManager: ConfigRepository,
    val signInScreensProvider: SignInScreensProvider
) : AnalyticsViewModel(router, analytics) {

    /**
     * Starts from the nullable value passed to the constructor; the StateFlow exposes that value
     * and any later updates to collectors.
     */
    val primaryState = MutableStateFlow(primaryState)
    val secondaryState = MutableStateFlow(secondaryState)

    init {
        // Logged once per presenter instance, with no extra parameters.
        analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_SCREEN_OPENED, null)
    }

    /** The sign-in button is on only while both fields hold text. */
    val isSignInEnabled = combine(this.primaryState, this.secondaryState) { email, password ->
        !email.isNullOrEmpty() && !password.isNullOrEmpty()
    }

    /**
     * Signs in with the two fields; the session's start opens Home. A refusal becomes the screen's
     * error, and the server's own error is logged as the sign-in's failure.
     */
    fun signIn() {
        val email = primaryState.value ?: return
        val password = secondaryState.value ?: return
        launchInternal(onError = { ClickHandler(this, 1)(it) }) {
            signInUseCase(Params(email, password)).getOrThrow()
        }
    }

    /** "Forgot password" opens password recovery. */
    fun restorePassword() {
        analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_FORGOT_PASS, null)
        router.navigate(NavigationRequest("password_recovery") { PasswordRecoveryFragment() })
    }
}
