/*
 * Drops the kept collision credential and the social session, then signals collectors of
 * logoutEvents.
 */
package app.chat.dialog

import app.analytics.AnalyticsEvents
import app.usecase.NoParams

suspend fun LoginViewModel.logout() {
    analytics.logEventWithParams(AnalyticsEvents.AUTOLOGIN_FB_CLICKED, null)
    pendingCredential = null
    logoutSocialUseCase(NoParams)
    logoutEvents.emit(Unit)
}
