package app.signin

import android.content.Context
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.flow.AnalyticsViewModel
import app.navigation.SignInScreensProvider
import app.settings.ConfigRepository
import auth.login.SignInUseCase
import kotlinx.coroutines.flow.MutableStateFlow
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
}
