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
import android.os.Bundle
import app.brivofen.Params
import app.filter3.Filter
import app.image.removeFromFlowSet
import com.yuyakaido.android.cardstackview.Direction
import either.Right
import filter.AgeRange
import either.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import swipe.Choice

class BrivoFenViewModel(
    router: Router,
    val analytics: EventListener,
    private val getFilterUseCase: ProfileSettingsUseCase,
    val getBrivoFenUseCase: BrivoFenItemsLoader,
    val setHorOrNotUseCase: BrivoFenProgressAction,
    val userInteractionsManager: InterstitialCounter,
    private val brivoFenScreensProvider: HotOrNotScreensProvider,
    val isActivityProgressAvailableUseCase: ProgressBarConfig,
    val getActivityProgressUseCase: SettingsUseCase,
    val setActivityProgressHintShownUseCase: HintShownMarker,
    val isActivityProgressHintBeShownUseCase: ProgressHintChecker,
    val resetActivityProgressIfNeededUseCase: ProgressResetter
) : BaseViewModel(router) {

    companion object {
        private val FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5)

        val ZERO = 0

        @JvmField
        val RESET_INTERVAL_MS = FIVE_MINUTES_MILLIS
    }

    /**
     * tryEmit never fails on these; events sent while nobody collects are lost.
     */
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val profileIdEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @JvmField
    val profilesState = MutableStateFlow<List<BrivoFenItem>>(emptyList())
    @JvmField
    val isLoadingState = MutableStateFlow(false)
    val isRefreshingState = MutableStateFlow(false)
    val isPaginatingState = MutableStateFlow(false)
    @JvmField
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
    @JvmField
    var currentProfile: BrivoFenItem? = null
    var wasSwiped = false

    /** The filter the pages are asked with; set from the profile settings. */
    var filter: Filter? = null

    /** The activity progress as the bar shows it; the first value is shown without animation. */
    val queuedActions = MutableSharedFlow<ContinuationOwner>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Where the next page starts: the cards received since the first page, chosen ones included,
     * since a vote takes a card off the list but not off the server's answer.
     */
    private var nextOffset = 0

    /** The offset of the page that paging asks for; each new one loads its page. */
    private val pageOffsets = MutableStateFlow(0)

    /** Set once a page comes back empty, so paging stops asking. */
    val isListEnd = MutableStateFlow(false)

    init {
        analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_SCREEN_OPENED, null)
        // Profiles start loading as soon as the view model is created.
        loadProfiles(refresh = false)
    }

    fun loadProfiles(refresh: Boolean) {
        loadingState.value = true
        errorState.value = null
        // Only one load runs at a time; a new call cancels the previous collection.
        pendingJob?.cancel()
        pendingJob = launchScoped {
            // The progress reset and hint checks run before the filter is fetched.
            ifNeedToResetActivityProgress()
            ifNeedToShowActivityProgressHint()
            // The filter, cards and progress pipelines (StartupLambda) run in this load's scope,
            // so a new load stops them; the cards' pages come back below (getBrivoFenUseCase.invoke()).
            @Suppress("UNCHECKED_CAST")
            (StartupLambda(this@BrivoFenViewModel, null) as suspend (CoroutineScope) -> Unit)(this)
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

    /** The first resume follows init, which has already logged the screen as opened. */
    private var resumedOnce = false

    override fun onResume() {
        if (resumedOnce) analytics.logEventWithParams(AnalyticsEvents.BRIVOFEN_SCREEN_OPENED, null)
        resumedOnce = true
        launchScoped {
            ErrorLogger.instance.d("Trying to reset a activity progress bar by resume callback...")
            // The reset is retried on every resume, not only when the screen is created.
            resetActivityProgressIfNeededUseCase.invoke(NoParams)
        }
    }

    val progress: Flow<ContinuationOwner> get() = queuedActions

    /** Chosen profiles leave the list, so the card on top is always the list's first. */
    val nextImagePosition: Flow<Int> get() = profilesState.map { 0 }
    val actionSetDirection = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val actionSetLeft = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val filterEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showBrivoFenCongratsVisa = MutableSharedFlow<ContinuationOwner>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val profiles: Flow<List<BrivoFenItem>> get() = profilesState
    val openComplaintFooter: Flow<String> get() = profileIdEvents
    val showProgressPopup: Flow<Any> get() = swipeEvents
    val isProgressVisible: Flow<Boolean> get() = hintShownState

    /** Cards can be swiped while a profile is on top and nothing is loading. */
    val enabledSwipesFlow: Flow<Boolean> get() = combine(profilesState, loadingState) { list, loading -> list.isNotEmpty() && !loading }
    val dislikeVisibility: Flow<Boolean> get() = profilesState.map { it.isNotEmpty() }
    val likeVisibility: Flow<Boolean> get() = profilesState.map { it.isNotEmpty() }

    init {
        launchScoped {
            // A full bar is congratulated once each time it fills.
            queuedActions.distinctUntilChanged().filter { it.progress >= it.max }.collect { showBrivoFenCongratsVisa.emit(it) }
        }
    }

    private suspend fun ifNeedToResetActivityProgress() {
        resetActivityProgressIfNeededUseCase.invoke(NoParams)
    }

    private suspend fun ifNeedToShowActivityProgressHint() {
        ProgressBarHitCoroutine(this)()
    }

    /** The profile settings' filter as the card pages are asked with it, an answer for each change. */
    fun filterResponses(): Flow<ApiResponse<Filter, Nothing>> = getFilterUseCase.invoke(NoParams).map { (lookingFor, online) ->
        Right(Filter(lookingFor.genders, AgeRange(lookingFor.age.minAge, lookingFor.age.maxAge), online))
    }

    /**
     * The pages of cards for [filter] (StartupLambda's search step): from the first page, then each
     * offset that paging asks for; each page is appended to the cards. A failed page (null) ends
     * the pipeline, whose catch shows the error.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pages(filter: Filter?): Flow<Any?> {
        if (filter == null) return emptyFlow()
        this.filter = filter
        currentProfile = null
        isListEnd.value = false
        nextOffset = 0
        pageOffsets.value = 0
        return pageOffsets.flatMapLatest { offset ->
            isPaginatingState.value = true
            channelFlow { ProgressHitCoroutine(filter, offset, this@BrivoFenViewModel)(this) }.onEach { page ->
                isPaginatingState.value = false
                isRefreshingState.value = false
                nextOffset = offset + (page as List<*>).size
                isListEnd.value = page.isEmpty()
            }
        }.onEach(AppendItemsLambda(this, null) as suspend (Any?) -> Unit).onEach { shownPages.emit(CardsPage(profilesState.value)) }
    }

    /** The cards after each appended page; loadProfiles shows them and the empty state. */
    private val shownPages = MutableSharedFlow<CardsPage>(extraBufferCapacity = Int.MAX_VALUE)

    /** The loader's pages as loadProfiles collects them: the cards as each page left them. */
    private fun BrivoFenItemsLoader.invoke(): Flow<CardsPage> = shownPages

    /** The filter's stream is the use case's answer; its failures end StartupLambda's pipeline. */
    private val Flow<*>.result get() = Constants.Responses.SUCCESS

    /** The base view model's error, under the name loadProfiles clears it by. */
    private val errorState get() = currentState

    /** Nothing to show for [answer] (no cards left, or no filter): loading ends. */
    private fun processNoData(answer: Any) {
        ErrorLogger.instance.d("No cards to show: $answer")
        loadingState.value = false
    }

    /**
     * A card left the stack: once the last page has come, no page follows to show what is left, so
     * the cards go to loadProfiles as they are (the empty state once none is left).
     */
    fun showCardsLeft() {
        if (isListEnd.value) shownPages.tryEmit(CardsPage(profilesState.value))
    }

    /** The next page, asked by the card stack's paging when the last cards come up. */
    fun loadNextPage() {
        pageOffsets.value = nextOffset
    }

    fun reload() {
        loadProfiles(refresh = true)
    }

    /** Set while a button's programmatic swipe is on its way, so the choice is logged as a click. */
    private var buttonSwipe = false

    fun onLikeProfileClicked() {
        buttonSwipe = true
        actionSetDirection.tryEmit(Unit)
    }

    fun onDislikeProfileClicked() {
        buttonSwipe = true
        actionSetLeft.tryEmit(Unit)
    }

    /** A card left the stack, by finger or by the like/dislike buttons: right is hot, left is not. */
    fun onCardSwiped(direction: Direction?) {
        wasSwiped = !buttonSwipe
        buttonSwipe = false
        launchScoped { choose(if (direction == Direction.Right) Choice.Right else Choice.Left) }
    }

    /**
     * The complaint dialog's result, which it gives only once a complaint or block was sent: the
     * profile leaves the stack.
     */
    fun sendReportProfile(@Suppress("UNUSED_PARAMETER") result: Bundle) {
        profilesState.removeFromFlowSet(currentProfile)
        currentProfile = profilesState.value.firstOrNull()
        showCardsLeft()
    }

    /** The filter opens after the interstitial that the filter button may show. */
    fun onFilterClicked() {
        launchScoped {
            BrivoFenFilterCoroutine(this@BrivoFenViewModel)()
            filterEvents.emit(Unit)
        }
    }

    /** The progress hint's Continue: the hint is marked shown and closed. */
    fun onContinueClicked() {
        closeEvents.tryEmit(Unit)
        launchScoped { setActivityProgressHintShownUseCase.invoke(NoParams) }
    }
}
