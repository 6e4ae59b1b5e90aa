/*
 * Turns the repository's chat flow for one id into a flow of chats ready for display. The flow is
 * opened with the second argument false. Consecutive equal emissions are dropped before the map
 * runs, so only the raw repository values are compared. A stored chat is copied with its
 * interlocutor's avatar id replaced by a photo URL. A null emission is replaced by a chat built
 * from the remote profile, and that chat is saved to the repository. The mapped flow is wrapped in
 * IndexedFlow with 11 and cast back to Flow<Chat>.
 */
package app.chat.actions

import billing.FlowUseCase
import app.chat.repository.ChatRepository
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.Chat
import app.home.tasks.IndexedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.photo2.PhotoUrlBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.auth.AuthRemoteSource

class ChatsFlowUseCase(
    val chatsManager: ChatRepository,
    val imageManager: PhotoUrlBuilder,
    val profileManager: AuthRemoteSource,
) : FlowUseCase<String, Chat>() {
    override fun createFlow(
        params: String,
    ): Flow<Chat> = IndexedFlow(
        chatsManager.getChat(params, false).distinctUntilChanged()
            .map { chat ->
                if (chat != null) {
                    // A missing interlocutor id is passed to the builder as 0 and a missing avatar
                    // id as an empty string, so the URL is always built.
                    chat.copy(
                        interlocutor = chat.interlocutor.copy(
                            avatarId = imageManager.buildPhotoUrl(
                                chat.interlocutor.id ?: 0,
                                photoId = chat.interlocutor.avatarId ?: ""
                            )
                        )
                    )
                } else {
                    // No stored chat yet: build one from the interlocutor's profile and store it
                    val profile = profileManager.requestPrimary(params)
                    val result = Chat(
                        profile.publicId,
                        Chat.Interlocutor(profile.id, profile.name, profile.avatarUrl),
                        profile.favorite,
                        emptyList()
                    )
                    // Saves the built chat before it is emitted, so the same object is both stored
                    // and returned.
                    chatsManager.updateChat(result)
                    result
                }
            },
        11
    ) as Flow<Chat>
}
