package chat.ui

import userproperties.UserPropertiesManager
import app.events.EventListener
import app.analytics.AnalyticsEvents
import repository.DataSource
import repository.Repository
import router.parcel.Router
import app.flow.AnalyticsViewModel
import app.usecase.execute
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import outofcredits.OutOfCreditsVersion as OutOfCreditsType
import app.chat.actions.ArchiveChatAction
import app.chat.actions.ChatDeleteUseCase
import app.chat.actions.ChatFlagUseCase
import app.chat.actions.SyncProfilePhotosAction
import app.chat.actions.ChatIdInSetUseCase
import app.chat.actions.ChatMessagesUseCase
import app.chat.actions.ChatSelectionUseCase
import app.chat.actions.ChatUpdateUseCase
import app.chat.actions.ChatsFlowUseCase
import app.chat.actions.ClearChatMessagesAction
import app.chat.actions.CoinsBuyScreenConfigAction
import app.chat.actions.DeleteChatAction
import app.chat.actions.ProfileWithImagesUseCase as GetInterlocutorProfileUseCase
import app.chat.actions.InstantBuyEnabledUseCase
import app.chat.actions.LoadChatMessagesAction
import app.chat.actions.MergeChatIdsAction
import app.chat.actions.OutOfCreditsVersionUseCase
import app.chat.actions.ProfileWithImagesUseCase
import app.chat.actions.QuickOfferPackageUseCase
import app.chat.actions.ChatUpdateUseCase as ReadChatMessageUseCase
import app.chat.actions.ChatDeleteUseCase as ResendChatMessageUseCase
import app.chat.actions.SaveUnsentMessageAction
import app.chat.actions.SendMessageAction
import app.chat.actions.SendPhotoMessageUseCase
import utils.unwrap as requireValue
import either.asEndOrDefault
import app.prefs.StatsStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.sync.sender.MessageSender
import app.usecase.NoParams
import app.config.MessageType
import chat.model2.InterlocutorProfile
import chat.model2.PhotoContent
import chat.model2.PhotoItem
import chat.model2.TextContent
import chat.model2.TextItem
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.drop
import app.chat.actions.ChatIdParams
import app.chat.actions.Params
import app.chat.actions.SendTextParams2
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatUnsentMessage

/**
 * Screen state for the chat with the given id. The interlocutor may arrive in the saved state, and
 * the chat is always fetched.
 */
class ChatViewModel(
    router: Router,
    analytics: EventListener,
    val id: String,
    source: String,
    val chatSource: String?,
    userPropertiesManager: UserPropertiesManager,
    val handle: SavedStateHandle,
    val creditsManager: MessageSender,
    val settingsManager: StatsStore,
    val deleteChatUseCase: ChatDeleteUseCase,
    val isChatDataProvider: Repository,
    val refreshChatUseCase: ChatFlagUseCase,
    val chatScreensProvider: DataSource,
    val readChatMessageUseCase: ReadChatMessageUseCase,
    val getChatMessagesUseCase: ChatMessagesUseCase,
    val getOrCreateChatUseCase: ChatsFlowUseCase,
    val addPhotoToUnlockUseCase: SyncProfilePhotosAction,
    val setChatFavouriteUseCase: ArchiveChatAction,
    val resendChatMessageUseCase: ResendChatMessageUseCase,
    val deleteChatMessageUseCase: DeleteChatAction,
    val sendTextChatMessageUseCase: SendMessageAction,
    val sendPhotoChatMessageUseCase: SendPhotoMessageUseCase,
    val addChatUnsentMessageUseCase: SaveUnsentMessageAction,
    val getResendMessageTypeUseCase: OutOfCreditsVersionUseCase,
    val addLockedChatToWriteUseCase: MergeChatIdsAction,
    val isIsInstantBuyEnabledUseCase: InstantBuyEnabledUseCase,
    val getAddCreditsScreenIdUseCase: CoinsBuyScreenConfigAction,
    val isWritingInChatLockedUseCase: ChatIdInSetUseCase,
    val getInterlocutorProfileUseCase: GetInterlocutorProfileUseCase,
    val deleteChatUnsentMessageUseCase: ClearChatMessagesAction,
    val removeLockedChatToWriteUseCase: ChatSelectionUseCase,
    val getChatUnsentMessageByIdUseCase: LoadChatMessagesAction,
    val getQuickOfferPackageTypeUseCase: QuickOfferPackageUseCase,
) : AnalyticsViewModel(router, analytics) {

    var observeJob: Job? = null

    val selectedChatState = MutableStateFlow<Any?>(null)

    // Null when no "interlocutor" entry was passed. openFlow then shows loading.
    val interlocutorState = MutableStateFlow(handle.get<Any>("interlocutor"))
    val lastMessageState = MutableStateFlow(0)

    // The interlocutor as the screen reads it: the profile (passed or fetched) as the header shows it.
    val interlocutor get() = interlocutorState.filterNotNull().map {
        (it as Profile).run { InterlocutorProfile(name, age, avatarUrl, photos, online, favorite) }
    }
    /** The chat's interlocutor, as the screen's toolbar shows it. */
    val profileState get() = interlocutor

    // Whether the list is scrolled away from the latest message (ChatScrollListener sets it), so
    // the scroll-down button shows.
    val scrollButtonVisible get() = isLoadingMessages

    // The new-message count beside the scroll-down button; its click resets it to 0.
    val newMessageCount get() = newMessageEvents

    val messagesState = MutableStateFlow<Any?>(null)

    // Emits nothing until both values are non-null, then pairs the latest of each.
    val chatWithInterlocutor = combine(
        selectedChatState.filterNotNull(),
        interlocutorState.filterNotNull(),
    ) { chat, interlocutor -> chat to interlocutor }

    val messageItems = MutableStateFlow(emptyList<Any>())
    val isLoadingMessages = MutableStateFlow(false)
    val newMessageEvents = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
    )
    val readEvents = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
    )
    val isOutOfCreditsV1 = MutableStateFlow(false)
    val isOutOfCreditsV2 = MutableStateFlow(false)

    // Resolved lazily, on the first await
    val outOfCreditsType = viewModelScope.async(start = CoroutineStart.LAZY) {
        getResendMessageTypeUseCase.execute(NoParams).requireValue()
    }

    // Placeholder until real figures arrive: newValue holds the balance, oldValue the price. A
    // balance of -1 never passes hasEnoughCredits.
    val chatStateFlow = MutableStateFlow(CreditsChange(-1, -1))

    // With DROP_OLDEST and capacity 1, emit never suspends and a slow collector sees only the
    // latest value.
    val creditsState = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val sendEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val isOutOfCredits = MutableStateFlow(false)

    // Asks the screen to hide the keyboard; a request with no collector is dropped.
    val hideKeyboardEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val resendEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // The message being typed: TextFieldWatcher sets it (trimmed), the send button sends it, and
    // the screen writes it back into the field.
    val inputText = MutableStateFlow<String?>(null)

    // Whether typing is blocked for lack of credits: the second out-of-credits version's lock.
    val inputBlocked get() = isOutOfCreditsV2

    // The scroll-down button's click (a new-message count of 0): the screen scrolls to the newest
    // message.
    val scrollToTopEvents get() = newMessageEvents

    // Requests to the screen, each dropped when no screen collects it: ask for the store rating,
    // offer a credit pack, open the complaint dialog for a public id.
    val ratingPromptEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val quickOfferEvents = MutableSharedFlow<QuickOfferRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val complaintEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // The chat with its interlocutor, for the expanded profile (its favourite flag).
    val expandedProfileState get() = combine(selectedChatState.filterNotNull(), interlocutor) { chat, profile -> chat to profile }

    // The three coroutines run independently, so none waits for the chat fetch started by
    // openFlow.
    init {
        openFlow(isImmediate = false)
        launchScoped {
            checkOutOfCreditsV1()
        }
        launchScoped {
            checkInstantBuy()
        }
        launchScoped {
            readChatMessageUseCase.execute(id)
        }
        userPropertiesManager.onChatOpened()

        analytics.logEventWithParams(AnalyticsEvents.CHAT_SCREEN_OPENED, mapOf("chat_opened_from" to source))
    }

    private suspend fun checkInstantBuy() {
        if (!isIsInstantBuyEnabledUseCase.execute(NoParams).asEndOrDefault(false)) return
        val credits = chatStateFlow.value
        // The -1/-1 placeholder satisfies the first check, so no purchase screen opens before real
        // credits are known.
        if (credits.newValue >= credits.oldValue || hasEnoughCredits()) return
        // The keyboard is hidden before navigating to the purchase screen.
        hideKeyboardEvents.emit(Unit)
        openAddCreditsScreen()
    }

    private suspend fun checkOutOfCreditsV1() {
        // The lazy out-of-credits type is computed once, and this await reuses it for
        // updateWritingLock.
        val isShown = outOfCreditsType.await() == OutOfCreditsType.OutOfCreditsV1 && !hasEnoughCredits()
        isOutOfCreditsV1.value = isShown
        if (isShown) {
            hideKeyboardEvents.emit(Unit)
        }
    }

    override fun onBackPressed(isSystem: Boolean) {
        // If the lock check fails, back still proceeds, so an error never traps the user on this
        // screen.
        launchScoped(onError = { super.onBackPressed(isSystem) }) {
            // True means the writing lock is now shown, so it consumes the back press.
            if (!updateWritingLock(true)) {
                super.onBackPressed(isSystem)
            }
        }
    }

    // This is a fixed threshold, independent of the price held in chatStateFlow.
    fun hasEnoughCredits(): Boolean = chatStateFlow.value.newValue >= 45

    override fun openFlow(isImmediate: Boolean) {
        // A full reload is needed when the interlocutor was not passed with the arguments
        val needFetch = isImmediate ||
            !handle.keys().containsAll(listOf("interlocutor"))
        // The loading indicator appears only for a full reload. The chat is refetched in every
        // case.
        loadingState.value = needFetch
        currentState.value = null
        // Cancelling the previous fetch stops an older result from overwriting a newer
        // selectedChatState.
        observeJob?.cancel()
        if (needFetch) launchScoped { interlocutorState.value = ChatInitLambda(this@ChatViewModel)() }
        observeJob = launchScoped {
            getOrCreateChatUseCase(id).collect {
                selectedChatState.value = it
                loadingState.value = false
            }
        }
    }

    fun blockUser() {
        // After blocking, the reload runs with isImmediate = true, so loading is shown even when
        // the interlocutor was passed.
        router.setResultListener("user_blocked") { openFlow(true) }
        router.navigate(chatScreensProvider.blockUserScreen(id))
    }

    suspend fun openAddCreditsScreen() {
        val screenId: Long = getAddCreditsScreenIdUseCase.execute(NoParams).requireValue()
        router.navigate(chatScreensProvider.addCreditsScreen(screenId))
    }

    // Returns whether writing is locked. The lock applies only to the V2 type with insufficient
    // credits, and otherwise the stored lock is removed. With lockIfNeeded false, an existing lock
    // is only reported, never created.
    suspend fun updateWritingLock(lockIfNeeded: Boolean): Boolean {
        var isLocked = false
        val isWritingLocked: Boolean = isWritingInChatLockedUseCase.execute(id).requireValue()
        if (outOfCreditsType.await() != OutOfCreditsType.OutOfCreditsV2 || hasEnoughCredits()) {
            removeLockedChatToWriteUseCase.execute(id)
            isOutOfCreditsV2.value = isLocked
            return isLocked
        }
        // The keyboard is hidden for any V2 shortfall, even when no lock ends up set.
        hideKeyboardEvents.emit(Unit)
        if (!isWritingLocked) {
            if (lockIfNeeded) {
                addLockedChatToWriteUseCase.execute(id)
                isLocked = true
            }
        } else {
            isLocked = true
        }
        isOutOfCreditsV2.value = isLocked
        return isLocked
    }

    // The chat's unsent draft fills the field, and each later change of the field is kept as the
    // chat's draft; an empty field drops it.
    init {
        launchScoped {
            (getChatUnsentMessageByIdUseCase(Params(id)).requireValue() as? ChatUnsentMessage)?.let { inputText.value = it.text }
            inputText.drop(1).collect { text ->
                if (text.isNullOrEmpty()) deleteChatUnsentMessageUseCase(ChatIdParams(id))
                else addChatUnsentMessageUseCase(SendTextParams2(id, text))
            }
        }
    }

    // The chat's messages as the list shows them: newest first, as the list fills upward from the
    // input; own messages and the interlocutor's, text or photo.
    init {
        launchScoped {
            selectedChatState.filterNotNull().map { it as Chat }.distinctUntilChangedBy { it.id to it.interlocutor }
                .flatMapLatest { getChatMessagesUseCase(it) }
                .collect { messages ->
                    messageItems.value = messages.asReversed().map {
                        when {
                            it.out && it.type == MessageType.Text -> TextItem(it)
                            it.out -> PhotoItem(it)
                            it.type == MessageType.Text -> TextContent(it)
                            else -> PhotoContent(it)
                        }
                    }
                }
        }
    }

    // The credits figure of chatStateFlow is the user's balance (read from the server on opening,
    // then as stored); the out-of-credits panel follows it.
    init {
        launchScoped { creditsManager.warmUp() }
        launchScoped {
            creditsManager.observeCredits().collect {
                chatStateFlow.value = CreditsChange(chatStateFlow.value.oldValue, it)
                checkOutOfCreditsV1()
            }
        }
    }

    companion object {
        /**
         * Builds the view model with the names ConfiguredViewModelFactory passes its graph's values
         * under; [installRequestContinuation] is the chat delete use case of the graph's sixth slot.
         */
        operator fun invoke(
            router: Router,
            eventListener: EventListener,
            routerParam: String,
            interlocutorId: String,
            chatPrice: String?,
            userPropertiesManager: UserPropertiesManager,
            savedStateHandle: SavedStateHandle,
            messageSender: MessageSender,
            statsStore: StatsStore,
            installRequestContinuation: ChatDeleteUseCase,
            repository: Repository,
            chatFlagUseCase: ChatFlagUseCase,
            dataSource: DataSource,
            chatUpdateUseCase: ChatUpdateUseCase,
            chatMessagesUseCase: ChatMessagesUseCase,
            chatsFlowUseCase: ChatsFlowUseCase,
            syncProfilePhotosAction: SyncProfilePhotosAction,
            archiveChatAction: ArchiveChatAction,
            chatDeleteUseCase: ChatDeleteUseCase,
            deleteChatAction: DeleteChatAction,
            sendMessageAction: SendMessageAction,
            sendPhotoMessageUseCase: SendPhotoMessageUseCase,
            saveUnsentMessageAction: SaveUnsentMessageAction,
            outOfCreditsVersionUseCase: OutOfCreditsVersionUseCase,
            mergeChatIdsAction: MergeChatIdsAction,
            instantBuyEnabledUseCase: InstantBuyEnabledUseCase,
            coinsBuyScreenConfigAction: CoinsBuyScreenConfigAction,
            chatIdInSetUseCase: ChatIdInSetUseCase,
            profileWithImagesUseCase: ProfileWithImagesUseCase,
            clearChatMessagesAction: ClearChatMessagesAction,
            chatSelectionUseCase: ChatSelectionUseCase,
            loadChatMessagesAction: LoadChatMessagesAction,
            quickOfferPackageUseCase: QuickOfferPackageUseCase,
        ) = ChatViewModel(
            router, eventListener, routerParam, interlocutorId, chatPrice, userPropertiesManager,
            savedStateHandle, messageSender, statsStore, installRequestContinuation, repository,
            chatFlagUseCase, dataSource, chatUpdateUseCase, chatMessagesUseCase, chatsFlowUseCase,
            syncProfilePhotosAction, archiveChatAction, chatDeleteUseCase, deleteChatAction,
            sendMessageAction, sendPhotoMessageUseCase, saveUnsentMessageAction,
            outOfCreditsVersionUseCase, mergeChatIdsAction, instantBuyEnabledUseCase,
            coinsBuyScreenConfigAction, chatIdInSetUseCase, profileWithImagesUseCase,
            clearChatMessagesAction, chatSelectionUseCase, loadChatMessagesAction,
            quickOfferPackageUseCase,
        )

        /**
         * An error of a chat action (ErrorHandler): kept as the screen's error; with [restart] the
         * chat is fetched again.
         */
        @JvmStatic
        fun handleError(owner: ChatViewModel, restart: Boolean, error: Throwable) {
            owner.currentState.value = error
            if (restart) {
                owner.openFlow(true)
            }
        }
    }
}
