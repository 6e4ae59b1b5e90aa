package chat.ui

import javax.inject.Provider

/**
 * The chat view model's dependency graph: one provider per constructor dependency, in the order
 * ConfiguredViewModelFactory passes them on.
 */
class ChatViewModelProvider(
    val router: Provider<*>,
    val eventListener: Provider<*>,
    val userPropertiesManager: Provider<*>,
    val messageSender: Provider<*>,
    val statsStore: Provider<*>,
    val installRequestContinuation: Provider<*>,
    val repository: Provider<*>,
    val chatFlagUseCase: Provider<*>,
    val dataSource: Provider<*>,
    val chatUpdateUseCase: Provider<*>,
    val chatMessagesUseCase: Provider<*>,
    val chatsFlowUseCase: Provider<*>,
    val syncProfilePhotosAction: Provider<*>,
    val archiveChatAction: Provider<*>,
    val chatDeleteUseCase: Provider<*>,
    val deleteChatAction: Provider<*>,
    val sendMessageAction: Provider<*>,
    val sendPhotoMessageUseCase: Provider<*>,
    val saveUnsentMessageAction: Provider<*>,
    val outOfCreditsVersionUseCase: Provider<*>,
    val mergeChatIdsAction: Provider<*>,
    val instantBuyEnabledUseCase: Provider<*>,
    val coinsBuyScreenConfigAction: Provider<*>,
    val chatIdInSetUseCase: Provider<*>,
    val profileWithImagesUseCase: Provider<*>,
    val clearChatMessagesAction: Provider<*>,
    val chatSelectionUseCase: Provider<*>,
    val loadChatMessagesAction: Provider<*>,
    val quickOfferPackageUseCase: Provider<*>,
)
