package app.credentials

import android.os.Bundle

/**
 * The Google ID token credential that the credential manager answers a [GoogleIdOption] with:
 * the account's id (its email) and the ID token that the server exchanges for a session.
 */
class GoogleIdToken(val id: String, val idToken: String) {

    companion object {
        /** Throws when the data lacks the id or the token, e.g. for another type of credential. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdToken = GoogleIdToken(
            requireNotNull(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")),
            requireNotNull(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")),
        )
    }
}
