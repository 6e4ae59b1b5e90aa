/*
 * Holds the email typed on the recovery screen and sends the reset request. On success it logs an
 * analytics event, emits a message containing the email, and opens the next flow with keepStack
 * set to false.
 */
package app.passwordrecovery

import account.AccountLoader
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.flow.AnalyticsViewModel
import com.evrevel.love.dating.meet.friends.password.recovery.R
import either.getOrThrow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import router.parcel.Router
import javax.inject.Inject

class PasswordRecoveryViewModel @Inject constructor(
    router: Router,
    analytics: EventListener,
    private val context: Context,
    private val resendPasswordUseCase: AccountLoader
) : AnalyticsViewModel(router, analytics) {

    val emailFlow = MutableStateFlow<String?>(null)

    fun resendPassword() {
        launchInternal {
            // If no text was ever typed, the email is null and the request is silently skipped.
            val email = emailFlow.value ?: return@launchInternal
            val result = resendPasswordUseCase(email)
            // A failed result throws here, so the analytics event, message and navigation below
            // happen only on success.
            result.getOrThrow()

            analytics.logEventWithParams(AnalyticsEvents.SIGN_IN_NEW_PASS, null)

            messageEvents.emit(
                context.getString(
                    R.string.login_reset_password_aler_title,
                    email
                )
            )

            openFlow(keepStack = false)
        }
    }
}
