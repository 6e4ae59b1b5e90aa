/*
 * Carries the provider type and token that sign-in turns into a credential.
 */
package auth.firebase

import auth.error.AuthProviderType

data class Params(
    val type: AuthProviderType,
    val token: String,
)
