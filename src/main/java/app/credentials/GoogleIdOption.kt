/*
 * Google ID token request option built from one server client id, which feeds both request
 * bundles, with a system provider required and auto-select allowed.
 */
package app.credentials

import androidx.credentials.GetCustomCredentialOption
import util.AppUtils

/**
 * A request option for specifying parameters of fetching Google ID Token credentials.
 */
class GoogleIdOption(
    val serverClientId: String
) : GetCustomCredentialOption(
    type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
    requestData = AppUtils.createRequestBundle(serverClientId),
    candidateQueryData = AppUtils.createRequestBundle(serverClientId),
    isSystemProviderRequired = true,
    isAutoSelectAllowed = true,
    allowedProviders = emptySet(),
    typePriorityHint = 2000
) {
    init {
        // Runs after the superclass constructor has already built both bundles; an empty id fails
        // with IllegalArgumentException.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }

    /**
     * Never assigned, so always null.
     */
    val extraTwo: String? = null

    val extraOne: String? = null
}
