package chat.ui

import android.net.Uri
import app.chat.actions.ChatPhotoParams
import app.chat.actions.PublicPhotoParams
import app.chat.actions.SendTextParams
import app.config.MessageType
import app.usecase.execute
import chat.model2.ChatItem
import chat.model2.PhotoContent
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import kotlinx.coroutines.CoroutineScope
import utils.unwrap

// The chat screen's actions, run by ChatViewModel.launchScoped from ChatClickHandler. A failed use
// case throws (unwrap), so launchScoped's error handling sees it.

/** The out-of-credits prompts' buttons: the add-credits screen, to unblock the input. */
class ChatStateReset(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openAddCreditsScreen()
    }
}

/** Deletes the message of [item]. */
class DeleteMessageLambda(
    private val item: ChatItem,
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteChatMessageUseCase.execute(item.message.id).unwrap()
    }
}

/** Sends the failed message of [item] again. */
class MessageRetrier(
    private val item: ChatItem,
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resendChatMessageUseCase.execute(item.message.id).unwrap()
    }
}

/** Sends [text] in this chat. */
class TextMessageSender(
    private val viewModel: ChatViewModel,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendTextChatMessageUseCase.execute(SendTextParams(viewModel.id, text)).unwrap()
        // The text is on its way: the field empties (and the chat's draft goes with it).
        viewModel.inputText.value = ""
        // Then the app's rating prompt (its flow decides whether one is due).
        viewModel.ratingPromptEvents.tryEmit(Unit)
    }
}

/** Sends the picture at [uri] in this chat. */
class PhotoMessageSender(
    private val viewModel: ChatViewModel,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendPhotoChatMessageUseCase.execute(ChatPhotoParams(viewModel.id, uri)).unwrap()
    }
}

/**
 * Unlocks the locked photo of [content] that [interlocutor] sent (spending credits), then opens it.
 */
internal class PhotoUnlockLambda(
    private val viewModel: ChatViewModel,
    private val interlocutor: Profile,
    private val content: PhotoContent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val photo = content.message.text
        // The unlocked ids are the messages' own photo ids, which the lock is checked against: a
        // photo's URL ends with its id (PhotoUrlBuilder adds ".jpg"); a private photo's URL is the
        // location host and its id, which the action strips.
        val id = if (content.message.type == MessageType.Photo) photo.substringAfterLast('/').removeSuffix(".jpg") else photo
        viewModel.addPhotoToUnlockUseCase.execute(PublicPhotoParams(interlocutor.publicId, id)).unwrap()
        viewModel.router.navigate(viewModel.chatScreensProvider.create(arrayListOf(photo)))
    }
}

/** The expanded profile's favourite button: switches the chat's favourite mark, then reloads the chat. */
class ChatReloadLambda(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setChatFavouriteUseCase.execute(viewModel.id).unwrap()
        viewModel.refreshChatUseCase.execute(viewModel.id).unwrap()
    }
}
