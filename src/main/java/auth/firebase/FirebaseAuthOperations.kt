/*
 * Runs one Firebase Auth operation per instance: the kind given at construction picks it, and
 * execute casts the untyped params to what that operation needs, throwing ClassCastException on a
 * mismatch. Sign-in turns a provider token into a credential and returns the new ID token, while a
 * collision is rethrown with that credential so it can later go to linkCredential. The other
 * operations act on the current user and yield null or do nothing when nobody is signed in.
 */
package auth.firebase

import authflow.UserFlowContinuation

import app.error.UnexpectedError

import auth.error.AuthProviderType
import auth.error.UserCollision

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider

import app.usecase.DispatcherHolder

import kotlinx.coroutines.tasks.await

import usecase.ContinuationImpl

class FirebaseAuthOperations(private val firebaseAuth: FirebaseAuth, private val kind: Int) : ContinuationImpl(5) {

    // The kind given at construction selects which operation runs.
    override suspend fun execute(params: Any): Any? = when (kind) {
        0 -> {
            params as DispatcherHolder
            getUserIdToken()
        }
        1 -> {
            params as DispatcherHolder
            getCurrentUser()
        }
        2 -> linkCredential(params as AuthCredential)
        3 -> signInWithParams(params as Params)
        else -> refreshWithTask(params as String)
    }

    suspend fun signInWithParams(p: Params): String {
        // A Google token is passed as the ID token with no access token, and a Facebook token is
        // passed as the access token.
        val credential = when (p.type) {
            AuthProviderType.Facebook -> FacebookAuthProvider.getCredential(p.token)
            AuthProviderType.Google -> GoogleAuthProvider.getCredential(p.token, null)
        }
        try {
            firebaseAuth.signInWithCredential(credential).await()
        } catch (e: Exception) {
            // A collision carries the account's e-mail and the credential so the caller can link it instead.
            throw when (e) {
                is FirebaseAuthUserCollisionException -> UserCollision(e.email, credential)
                else -> UnexpectedError(e.message)
            }
        }
        // getIdToken(false) returns the cached token unless it has expired; a missing user or
        // token becomes UnexpectedError.
        return firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
            ?: throw UnexpectedError()
    }

    /**
     * The user's token task is chained into UserFlowContinuation with the flow string, and the
     * call waits for the task that continuation returns.
     */
    suspend fun refreshWithTask(userFlow: String) {
        firebaseAuth.currentUser?.let { user ->
            user.getIdToken(false)?.continueWithTask(UserFlowContinuation(user, userFlow))?.await()
        }
    }

    suspend fun getUserIdToken() = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token

    fun getCurrentUser() = firebaseAuth.currentUser

    suspend fun linkCredential(credential: AuthCredential) {
        firebaseAuth.currentUser?.linkWithCredential(credential)?.await()
    }
}
