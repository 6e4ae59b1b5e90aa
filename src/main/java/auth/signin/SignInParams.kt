/*
 * Holds one sign-in request's inputs. SignInUseCase exchanges type and token for a session, links
 * a non-null credential, and submits the session with the placement.
 */
package auth.signin

import auth.error.AuthProviderType
import com.google.firebase.auth.AuthCredential

data class SignInParams(val type: AuthProviderType,
                        val token: String,
                        val placement: String = "sign_in",
                        val email: String? = null,
                        val credential: AuthCredential?) {

    override fun toString(): String =
        "Params(type=$type, token=$token, placement=$placement, email=$email, credential=$credential)"
}
