/*
 * Logs the exit click, then picks the next dialog. Stored credentials are emitted to
 * showCredentialsEvents for the credentials dialog; otherwise a Unit on showConfirmationEvents
 * opens the plain exit confirmation.
 */
package myprofile

import app.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope

class ObserveCredentialsFlow(
    private val viewModel: MyProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.logEventWithParams(AnalyticsEvents.ACCOUNT_EXIT_CLICKED, null)

        val credentialsManager = viewModel.credentialsManager
        val credentialsDataNullable = credentialsManager.getCredentials()
        // A null result means there are no stored credentials to show, so the user goes straight
        // to confirmation.
        if (credentialsDataNullable != null) {
            viewModel.showCredentialsEvents.emit(credentialsDataNullable)
        } else {
            viewModel.showConfirmationEvents.emit(Unit)
        }
    }
}
