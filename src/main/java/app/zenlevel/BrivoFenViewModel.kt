package app.zenlevel

import app.analytics.AnalyticsEvents
import app.flow.BaseViewModel
import app.interstitial.InterstitialCounter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.ErrorLogger
import app.brivofen.item.BrivoFenItem
import app.usecase.NoParams
import router.parcel.Router
import screens.HotOrNotScreensProvider
import app.events.EventListener
import app.brivofen.HintShownMarker
import app.brivofen.BrivoFenItemsLoader
import app.brivofen.BrivoFenProgressAction
import app.brivofen.ProfileSettingsUseCase
import app.brivofen.ProgressBarConfig
import app.brivofen.ProgressHintChecker
import app.brivofen.ProgressResetter
import app.brivofen.SettingsUseCase
import java.util.concurrent.TimeUnit

class BrivoFenViewModel(
    router: Router,
    val analytics: EventListener,
    private val getFilterUseCase: ProfileSettingsUseCase,
    val getBrivoFenUseCase: BrivoFenItemsLoader,
    val setHorOrNotUseCase: BrivoFenProgressAction,
    val userInteractionsManager: InterstitialCounter,
    private val brivoFenScreensProvider: HotOrNotScreensProvider,
    private val isActivityProgressAvailableUseCase: ProgressBarConfig,
    private val getActivityProgressUseCase: SettingsUseCase,
    private val setActivityProgressHintShownUseCase: HintShownMarker,
    private val isActivityProgressHintBeShownUseCase: ProgressHintChecker,
    private val resetActivityProgressIfNeededUseCase: ProgressResetter
) : BaseViewModel(router) {

    companion object {
        private val FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5)

        val ZERO = 0
    }

    /**
     * tryEmit never fails on these; events sent while nobody collects are lost.
     */
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val profileIdEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val profilesState = MutableStateFlow<List<BrivoFenItem>>(emptyList())
    val isLoadingState = MutableStateFlow(false)
    val isRefreshingState = MutableStateFlow(false)
    val isPaginatingState = MutableStateFlow(false)
    val isEmptyState = MutableStateFlow(false)
    val unreadCountState = MutableStateFlow(ZERO)

    val showComplaintEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showBlockEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The unbounded buffer means emit never suspends, so a slow collector cannot stall the profile
     * collection in loadProfiles.
     */
    val swipeEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val hintShownState = MutableStateFlow(false)

    /**
     * replay = 1 hands the latest count to each new collector.
     */
    val countState = MutableSharedFlow<Int?>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val activityProgressState = MutableStateFlow(ZERO)

    private var pendingJob: Job? = null

    /**
     * The profile on top of the stack; both choose() and the collection in loadProfiles reassign
     * it.
     */
    var currentProfile: BrivoFenItem? = null
    var wasSwiped = false

    init {
        analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_SCREEN_OPENED, null)
        // Profiles start loading as soon as the view model is created.
        loadProfiles(refresh = false)
    }

    fun loadProfiles(refresh: Boolean) {
        loadingState.value = true
        currentState.value = null
        // Only one load runs at a time; a new call cancels the previous collection.
        pendingJob?.cancel()
        pendingJob = launchScoped {
            // The progress reset and hint checks run before the filter is fetched.
            ifNeedToResetActivityProgress()
            ifNeedToShowActivityProgressHint()
            // A null filter response ends the load without changing any state.
            getFilterUseCase.invoke(NoParams)?.let { response ->
                if (response.result == Constants.Responses.SUCCESS) {
                    isLoadingState.emit(false)
                    isPaginatingState.emit(true)
                    getBrivoFenUseCase.invoke().collect { wrapper ->
                        if (wrapper.visible && !wasSwiped) {
                            swipeEvents.emit(wrapper)
                        }
                        isRefreshingState.emit(false)
                        isPaginatingState.emit(false)
                        if (wrapper.emptyList) {
                            processNoData(wrapper)
                            // Emitted empty, so the UI's list and the empty flag agree.
                            profilesState.emit(emptyList())
                            isEmptyState.emit(true)
                            currentProfile = null
                        } else {
                            // An empty item list without emptyList set keeps the previous profiles
                            // on screen.
                            if (wrapper.items.isNotEmpty()) {
                                profilesState.emit(wrapper.items)
                            }
                            isEmptyState.emit(false)
                            // This follows the wrapper, so it can be null while older profiles are
                            // still listed.
                            currentProfile = wrapper.items.firstOrNull()
                            if (currentProfile != null) {
                                ErrorLogger.instance.d("New chat User initial: ${currentProfile?.publicId}")
                            }
                        }
                    }
                } else {
                    processNoData(response)
                }
            }
        }
    }

    override fun onResume() {
        analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_SCREEN_OPENED, null)
        launchScoped {
            ErrorLogger.instance.d("Trying to reset a activity progress bar by resume callback...")
            // The reset is retried on every resume, not only when the screen is created.
            resetActivityProgressIfNeededUseCase.invoke(NoParams)
        }
    }
}
