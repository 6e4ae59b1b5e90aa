/*
 * Pairs a nullable user id with whether the consent flow is enabled.
 */
package app.presentation.flow

data class AdsConfig(
    val userId: String?,
    val isConsentFlowEnabled: Boolean
)
