package auth.error

import app.error.Result
import com.google.firebase.auth.AuthCredential

/**
 * Error for the case when the user provides an account's credential, but an account with such e-mail already exists.
 */

data class UserCollision(val email: String? = null,
                         val credential: AuthCredential,
) : Result(-1, 2, null, null) {

    /**
     * These overrides keep code -1 and no message, matching the values passed to Result.
     */
    override val code: Int = -1

    override val message: String? = null
}
