/*
 * Holds the home screen's state: the selected tab, restored from the saved "tab_type" key, and one
 * eagerly shared state flow per tab. Construction wires the five tab flows, then launchCollectors
 * starts the push-token, push-click, terms-of-use and consent coroutines and emits on
 * refreshEvent; refresh repeats that. Each select method logs a click event with an on/off
 * indicator taken from the tab's current state, then switches selectedTab. openFlow forces the
 * BrivoFen tab before deferring to the base class.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.config.HomeTab
import app.flow.AnalyticsViewModel
import app.home.tasks.GdprGeographyAction
import app.home.tasks.HomeDataAction
import app.home.tasks.PushSyncAction
import app.home.tasks.SendPushClickAction
import app.home.tasks.TabShownAction
import app.home.tasks.TabShownUseCase
import app.counter.EmptyContinuation
import app.events.EventListener
import router.parcel.Router
import install.InstallInfo
import repository.LocalStore
import ads.AdsInterstitialManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeViewModel(
    router: Router,
    analytics: EventListener,
    getTabStateByTabUseCase: TabShownUseCase,
    val tracker: InstallInfo,
    val pushPayload: String?,
    val handle: SavedStateHandle,
    val homeScreensProvider: LocalStore,
    val setTabAsShownUseCase: TabShownAction,
    val sendPushClickUseCase: SendPushClickAction,
    val sendPushTokenUseCase: PushSyncAction,
    val adsInterstitialManager: AdsInterstitialManager,
    val isNeedToShowTermsOfUseUseCase: HomeDataAction,
    val isConsentFlowEnabledUseUseCase: GdprGeographyAction
) : AnalyticsViewModel(router, analytics) {

    /**
     * UNLIMITED capacity means send in consentFlowCoroutine never suspends; it carries the
     * tracker's campaign name, which may be null.
     */
    val eventChannel = Channel<String?>(Channel.UNLIMITED)

    /** Tells the screen to reload its tabs; a refresh sent while nobody collects is dropped. */
    val refreshEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Written by openFlow and the select methods; the saved key it starts from is the one
     * tabSelectionCoroutine writes.
     */
    val selectedTab: MutableStateFlow<HomeTab>
    val searchTab: StateFlow<Any>
    val chatsTab: StateFlow<Any>
    val brivoFenTab: StateFlow<Any>
    val notificationsTab: StateFlow<Any>
    val profileTab: StateFlow<Any>

    init {
        // Null when nothing was saved under this key in the handle.
        val selectedTabIndex = handle.get<String>("tab_type")
        // When fromKey yields null for the saved key, BrivoFen is the starting tab.
        selectedTab = MutableStateFlow(HomeTab.fromKey(selectedTabIndex) ?: HomeTab.BrivoFen)

        searchTab = toStateFlow(
            sourceFlow = getTabStateByTabUseCase(HomeTab.Search)
        )

        chatsTab = toStateFlow(
            sourceFlow = getTabStateByTabUseCase(HomeTab.Chats)
        )

        brivoFenTab = toStateFlow(
            sourceFlow = getTabStateByTabUseCase(HomeTab.BrivoFen)
        )

        notificationsTab = toStateFlow(
            sourceFlow = getTabStateByTabUseCase(HomeTab.Notifications)
        )

        profileTab = toStateFlow(
            sourceFlow = getTabStateByTabUseCase(HomeTab.Profile)
        )

        // Called last, once every tab flow is assigned, so the launched tasks see a fully built
        // view model.
        launchCollectors(false)
    }

    /**
     * Eager sharing starts collecting at construction in viewModelScope; until the source's first
     * emission the value is EmptyContinuation.instance, which getShowBadge reads as "off".
     */
    private fun toStateFlow(sourceFlow: Flow<Any>): StateFlow<Any> =
        sourceFlow.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = EmptyContinuation.instance)

    // Returns to the BrivoFen tab first; only from there is the base handling used
    override fun openFlow(isAuthorized: Boolean) {
        // Example: from Chats, a first call only switches to BrivoFen; a second call reaches the
        // base flow.
        if (!selectedTab.value.equals(HomeTab.BrivoFen)) {
            selectedTab.value = HomeTab.BrivoFen
            return
        }
        launchScoped { super.openFlow(isAuthorized) }
    }

    fun launchCollectors(t: Boolean) {
        // Each start-up task gets its own launchScoped block instead of one shared block.
        launchScoped { sendPushTokenCoroutine() }

        launchScoped { sendPushClickCoroutine() }
        launchScoped { termsOfUseCoroutine() }
        launchScoped { consentFlowCoroutine() }
        // tryEmit is used because this function doesn't suspend; with one extra slot and
        // DROP_OLDEST it never fails, and quick repeats collapse to the latest.
        refreshEvent.tryEmit(Unit)
    }

    /** Runs the start-up tasks again and reloads the tabs. */
    fun refresh() = launchCollectors(true)

    private fun getShowBadge(tabState: StateFlow<*>): String {
        // Example: a tab whose source hasn't emitted still holds EmptyContinuation and gives
        // "off"; any other value gives "on".
        return if (tabState.value is EmptyContinuation) "off" else "on"
    }

    fun selectSearchTab() {
        // Re-tapping the current tab returns early, so no click event is logged.
        if (selectedTab.value.equals(HomeTab.Search)) {
            return
        }
        // Logged before the switch, so the indicator reflects the tab's state at the moment of the
        // click.
        analytics.logEventWithParams(
            AnalyticsEvents.SEARCH_ICON_CLICKED,
            mapOf("indicator" to getShowBadge(searchTab))
        )
        selectedTab.value = HomeTab.Search
    }

    fun selectChatsTab() {
        if (selectedTab.value.equals(HomeTab.Chats)) {
            return
        }
        analytics.logEventWithParams(
            AnalyticsEvents.CHAT_ICON_CLICKED,
            mapOf("indicator" to getShowBadge(chatsTab))
        )
        selectedTab.value = HomeTab.Chats
    }

    fun selectBrivoFenTab() {
        if (selectedTab.value.equals(HomeTab.BrivoFen)) {
            return
        }
        analytics.logEventWithParams(
            AnalyticsEvents.BRIVOFEN_ICON_CLICKED,
            mapOf("indicator" to getShowBadge(brivoFenTab))
        )
        // Unlike openFlow's switch to BrivoFen, this path logs a click event first.
        selectedTab.value = HomeTab.BrivoFen
    }
}
