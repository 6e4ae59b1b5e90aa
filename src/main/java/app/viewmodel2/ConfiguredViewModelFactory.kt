/*
 * Builds the chat screen's ChatViewModel for a ChatFragment. The saved-state base class hands
 * create() a SavedStateHandle tied to the fragment's saved state registry. Passing null as default
 * arguments means the handle starts with no defaults beyond what was saved before. create() pairs
 * that handle with the three strings fixed at construction and with 29 dependencies read from
 * factoryHolder.factory.graph. Every create() call calls get() on each of those graph providers
 * again, so whether instances are shared or new is up to the providers.
 */
package app.viewmodel2

import app.chat.actions.ArchiveChatAction
import app.chat.actions.ChatDeleteUseCase
import app.chat.actions.ChatFlagUseCase
import app.chat.actions.ChatIdInSetUseCase
import app.chat.actions.ChatMessagesUseCase
import app.chat.actions.ChatSelectionUseCase
import app.chat.actions.ChatUpdateUseCase
import app.chat.actions.ChatsFlowUseCase
import app.chat.actions.ClearChatMessagesAction
import app.chat.actions.CoinsBuyScreenConfigAction
import app.chat.actions.DeleteChatAction
import app.chat.actions.ChatDeleteUseCase as InstallRequestContinuation
import app.chat.actions.InstantBuyEnabledUseCase
import app.chat.actions.LoadChatMessagesAction
import app.chat.actions.MergeChatIdsAction
import app.chat.actions.OutOfCreditsVersionUseCase
import app.chat.actions.ProfileWithImagesUseCase
import app.chat.actions.QuickOfferPackageUseCase
import app.chat.actions.SaveUnsentMessageAction
import app.chat.actions.SendMessageAction
import app.chat.actions.SendPhotoMessageUseCase
import app.chat.actions.SyncProfilePhotosAction
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import chat.ui.ChatFragment
import chat.ui.ChatViewModel
import app.events.EventListener
import app.prefs.StatsStore
import repository.DataSource
import repository.Repository
import router.parcel.Router
import app.sync.sender.MessageSender
import userproperties.UserPropertiesManager

/**
 * Creates [ChatViewModel] from the dependency graph of [factoryHolder],
 * the saved state handle and the three string arguments given at creation.
 */
class ConfiguredViewModelFactory(
    owner: ChatFragment,
    val factoryHolder: FirstFactoryHolder,
    val firstArg: String,
    val secondArg: String,
    val thirdArg: String?,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * key and modelClass are never read, so whatever class is asked for, the result is a
     * ChatViewModel cast to T. Because T is erased, that cast is unchecked. Asking this factory
     * for another view-model type does not fail here; it fails where the caller first uses the
     * result as that type.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        factoryHolder.factory.graph.let {
            // factoryHolder.factory.graph is read once per create() and bound to it. Each get()
            // result is cast with as, so a provider that yields null or another type throws here,
            // and no view-model is built. Because of the import alias, the cast on
            // installRequestContinuation is a cast to ChatDeleteUseCase, the same type
            // chatDeleteUseCase gets. The strings map as firstArg to routerParam, secondArg to
            // interlocutorId and the nullable thirdArg to chatPrice, so chatPrice may be null.
            ChatViewModel(
                router = it.router.get() as Router,
                eventListener = it.eventListener.get() as EventListener,
                routerParam = firstArg,
                interlocutorId = secondArg,
                chatPrice = thirdArg,
                userPropertiesManager = it.userPropertiesManager.get() as UserPropertiesManager,
                savedStateHandle = handle,
                messageSender = it.messageSender.get() as MessageSender,
                statsStore = it.statsStore.get() as StatsStore,
                installRequestContinuation = it.installRequestContinuation.get() as InstallRequestContinuation,
                repository = it.repository.get() as Repository,
                chatFlagUseCase = it.chatFlagUseCase.get() as ChatFlagUseCase,
                dataSource = it.dataSource.get() as DataSource,
                chatUpdateUseCase = it.chatUpdateUseCase.get() as ChatUpdateUseCase,
                chatMessagesUseCase = it.chatMessagesUseCase.get() as ChatMessagesUseCase,
                chatsFlowUseCase = it.chatsFlowUseCase.get() as ChatsFlowUseCase,
                syncProfilePhotosAction = it.syncProfilePhotosAction.get() as SyncProfilePhotosAction,
                archiveChatAction = it.archiveChatAction.get() as ArchiveChatAction,
                chatDeleteUseCase = it.chatDeleteUseCase.get() as ChatDeleteUseCase,
                deleteChatAction = it.deleteChatAction.get() as DeleteChatAction,
                sendMessageAction = it.sendMessageAction.get() as SendMessageAction,
                sendPhotoMessageUseCase = it.sendPhotoMessageUseCase.get() as SendPhotoMessageUseCase,
                saveUnsentMessageAction = it.saveUnsentMessageAction.get() as SaveUnsentMessageAction,
                outOfCreditsVersionUseCase = it.outOfCreditsVersionUseCase.get() as OutOfCreditsVersionUseCase,
                mergeChatIdsAction = it.mergeChatIdsAction.get() as MergeChatIdsAction,
                instantBuyEnabledUseCase = it.instantBuyEnabledUseCase.get() as InstantBuyEnabledUseCase,
                coinsBuyScreenConfigAction = it.coinsBuyScreenConfigAction.get() as CoinsBuyScreenConfigAction,
                chatIdInSetUseCase = it.chatIdInSetUseCase.get() as ChatIdInSetUseCase,
                profileWithImagesUseCase = it.profileWithImagesUseCase.get() as ProfileWithImagesUseCase,
                clearChatMessagesAction = it.clearChatMessagesAction.get() as ClearChatMessagesAction,
                chatSelectionUseCase = it.chatSelectionUseCase.get() as ChatSelectionUseCase,
                loadChatMessagesAction = it.loadChatMessagesAction.get() as LoadChatMessagesAction,
                quickOfferPackageUseCase = it.quickOfferPackageUseCase.get() as QuickOfferPackageUseCase,
            )
        } as T
}
