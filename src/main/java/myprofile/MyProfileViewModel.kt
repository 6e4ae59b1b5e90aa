/*
 * Gives the logout and delete flows the use cases, ads manager, router and screen provider they
 * reach into. It also holds three single-slot event streams that the fragment collects to open
 * dialogs. Flows are classes that take this view model and are started through launchScoped.
 */
package myprofile

import app.data.flow.ProfileRefreshUseCase
import app.data.flow.SessionRefreshUseCase
import ads.AdsInterstitialManager
import app.analytics.AnalyticsEvents
import login.LoginCredentials
import app.flow.AnalyticsViewModel
import app.events.EventListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import router.parcel.Router
import app.myprofile.quickaction.MyProfileScreensProvider
import app.flow2.SettingsCollector

class MyProfileViewModel(
    router: Router,
    analytics: EventListener,
    val logoutUseCase: SessionRefreshUseCase,
    val credentialsManager: SettingsCollector,
    val deleteAccountUseCase: ProfileRefreshUseCase,
    val adsInterstitialManager: AdsInterstitialManager,
    val myProfileScreensProvider: MyProfileScreensProvider
) : AnalyticsViewModel(router, analytics) {

    /**
     * Runs when the user accepts the exit dialog. It logs ACCOUNT_EXIT_ACCEPT with
     * exit_answer=yes, then launches LogoutFlow.
     */
    fun onExitConfirmed() {
        analytics.logEventWithParams(
            AnalyticsEvents.ACCOUNT_EXIT_ACCEPT,
            mapOf("exit_answer" to "yes")
        )
        launchScoped(block = LogoutFlow(viewModel = this))
    }

    /**
     * There is no replay, one extra slot and DROP_OLDEST, so emit never suspends and tryEmit
     * always succeeds. If two events arrive before the collector takes one, only the newest
     * survives. Events emitted while nothing is collecting are lost.
     */
    val showConfirmationEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showCredentialsEvents = MutableSharedFlow<LoginCredentials>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val showErrorEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
