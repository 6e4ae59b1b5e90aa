/*
 * Starts a sign-in from the install referrer. It splits the referrer on & and reads the url and
 * email values; when both are present, it requests that url as sign_in and logs a success event
 * tagged web. The result reports whether this happened.
 */
package app.zenberel

import android.net.Uri
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.settings.ConfigRepository
import logging.ErrorLogger
import install.InstallInfo
import app.usecase.NoParams
import app.usecase.UseCase

private const val REFERRER_SIGN_IN_FROM = "web"

private const val REFERRER_PARAM_URL = "url="
private const val REFERRER_PARAM_EMAIL = "email="

class InstallReferrerSignIn(
    private val tracker: InstallInfo,
    private val analytics: EventListener,
    private val sessionManager: ConfigRepository
) : UseCase<NoParams, Boolean>() {
    override suspend fun execute(params: NoParams) = handleInstallReferrer()

    suspend fun handleInstallReferrer(): Boolean {
        val referrer = tracker.getInstallReferrer()?.split("&")
        ErrorLogger.logger.logDebug("Install referrer - $referrer")
        val url = referrer.parseReferrerParam(REFERRER_PARAM_URL)
        ErrorLogger.logger.logDebug("Install referrer - url: $url")
        val email = referrer.parseReferrerParam(REFERRER_PARAM_EMAIL)
        ErrorLogger.logger.logDebug("Install referrer - email: $email")
        // A null referrer, a missing key or an empty value such as a bare url= gives false; the
        // email is only checked, never sent.
        if (url.isNullOrEmpty() || email.isNullOrEmpty()) {
            return false
        }
        sessionManager.requestUrl(url, "sign_in", null)
        analytics.logEventWithParams(
            AnalyticsEvents.SIGN_IN_SUCCESS_FINISH,
            mapOf("sign_in_from" to REFERRER_SIGN_IN_FROM)
        )
        return true
    }

    private companion object {

        fun List<String>?.parseReferrerParam(paramName: String): String? {
            // The first entry with the prefix wins, and its value is trimmed and then
            // percent-decoded, so url=a%2Fb gives a/b.
            return this?.firstOrNull { it.startsWith(paramName) }?.substringAfter(paramName)?.trim()
                ?.let { Uri.decode(it) }
        }
    }
}
