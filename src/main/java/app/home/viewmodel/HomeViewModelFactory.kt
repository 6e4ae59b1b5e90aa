/*
 * Builds the home view model from the app component's bindings plus the two values that differ per
 * screen: the push payload and the saved state handle. Each create call makes new use case
 * objects. The stats store and the push manager are fetched once per call and shared among the use
 * cases that need them.
 */
package app.home.viewmodel

import androidx.lifecycle.SavedStateHandle
import repository.LocalStore
import app.home.HomeViewModel
import app.home.tasks.GdprGeographyAction
import app.home.tasks.HomeDataAction
import app.home.tasks.PushSyncAction
import app.home.tasks.SendPushClickAction
import app.home.tasks.TabShownAction
import app.home.tasks.TabShownUseCase
import di.AppComponentImpl
import repository.ScreenRepository
import repository.RemoteStore

/**
 * Builds the home screen's view model from the app's component; the push payload and the saved
 * state come from the screen.
 */
class HomeViewModelFactory(private val component: AppComponentImpl) {

    fun create(pushPayload: String?, handle: SavedStateHandle): HomeViewModel {
        // The same stats store goes to the tab state use case, the tab shown action and the remote
        // store behind the terms check.
        val statsStore = component.statsStore()
        // One push manager serves both the push click report and the token sync.
        val pushManager = component.pushNotificationManager()
        return HomeViewModel(
            router = component.router(),
            analytics = component.eventListener(),
            getTabStateByTabUseCase = TabShownUseCase(component.chatRepository(), statsStore),
            tracker = component.installInfo(),
            pushPayload = pushPayload,
            handle = handle,
            homeScreensProvider = LocalStore(),
            setTabAsShownUseCase = TabShownAction(statsStore),
            sendPushClickUseCase = SendPushClickAction(pushManager),
            sendPushTokenUseCase = PushSyncAction(pushManager),
            adsInterstitialManager = component.adsInterstitialManager(),
            isNeedToShowTermsOfUseUseCase = HomeDataAction(
                ScreenRepository(RemoteStore(statsStore, component.installInfo()))
            ),
            isConsentFlowEnabledUseUseCase = GdprGeographyAction(component.configManager()),
        )
    }
}
