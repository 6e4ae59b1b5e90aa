package app.auth

import auth.error.AuthProviderType
import auth.firebase.CredentialClearer
import auth.firebase.FirebaseAuthOperations
import auth.firebase.Params
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

/**
 * The social sign-in account: signs in with a provider's token, links credentials and an e-mail
 * to it, and hands out its user and ID token. Each step is one of the account operations.
 */
class SocialAuthManager(
    private val signIn: FirebaseAuthOperations,
    private val credentialClearer: CredentialClearer,
    private val currentUser: FirebaseAuthOperations,
    private val idToken: FirebaseAuthOperations,
    private val emailLink: FirebaseAuthOperations,
    private val credentialLink: FirebaseAuthOperations,
) {

    /** Signs in with the provider's token and answers the account's ID token. */
    suspend fun exchangeToken(type: AuthProviderType, token: String): String =
        signIn.signInWithParams(Params(type, token))

    suspend fun linkCredential(credential: AuthCredential) = credentialLink.linkCredential(credential)

    /** Null when no one is signed in. */
    fun getUser(): FirebaseUser? = currentUser.getCurrentUser()

    /** Null when no one is signed in. */
    suspend fun getToken(): String? = idToken.getUserIdToken()

    suspend fun linkAccountEmail(email: String) {
        emailLink.refreshWithTask(email)
    }

    /** Forgets the stored sign-in credentials, so the next sign-in asks again. */
    suspend fun signOut() = credentialClearer.clearCredentialState()
}
