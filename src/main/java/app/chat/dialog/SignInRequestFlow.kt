/*
 * Asks again for a Google credential but leaves pendingCredential set, so the next
 * handleCredentialResponse links the credential kept from a collision.
 */
package app.chat.dialog

import androidx.credentials.GetCredentialRequest
import app.credentials.GoogleIdOption

suspend fun LoginViewModel.requestSignIn() {
    val googleIdOption = GoogleIdOption("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
    val request = GetCredentialRequest(listOf(googleIdOption))
    credentialRequests.emit(request)
}
