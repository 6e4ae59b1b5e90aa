package app.signin

import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope

/**
 * Run in the sign-in presenter's scope when a sign-in fails with the server's error (ApiError):
 * the failure goes to analytics, with the reason "api" as the sign-up's failures give it.
 */
class StatusCollectLambda(private val presenter: SignInPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.analytics.logEventWithParams(
            AnalyticsEvents.SIGN_IN_FAILED,
            mapOf("sign_in_fail_reason" to "api"),
        )
    }
}
