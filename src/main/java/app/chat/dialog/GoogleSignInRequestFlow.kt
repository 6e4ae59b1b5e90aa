/*
 * Starts Google sign-in by logging the click and dropping any kept collision credential and social
 * session, then emits a credential request to collectors of credentialRequests.
 */
package app.chat.dialog

import androidx.credentials.GetCredentialRequest
import app.analytics.AnalyticsEvents
import app.credentials.GoogleIdOption
import app.usecase.NoParams

suspend fun LoginViewModel.requestGoogleSignIn() {
    analytics.logEventWithParams(AnalyticsEvents.AUTOLOGIN_GOOGLE_CLICKED, null)
    // Cleared here, so this sign-in links no earlier collision's credential.
    pendingCredential = null
    logoutSocialUseCase(NoParams)
    val googleIdOption = GoogleIdOption("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
    val request = GetCredentialRequest(listOf(googleIdOption))
    credentialRequests.emit(request)
}
