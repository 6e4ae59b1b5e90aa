package flow.collect

import app.photo2.PhotoUrlBuilder
import com.evrevel.love.dating.meet.friends.chats.manager.api.entity.ChatMessage

/** The profile flow's use case as FlowMapper kind 0 reads it: the builder of photo URLs. */
interface MyProfileProvider {
    val photoUrls: PhotoUrlBuilder
}

/** The URL of a user's photo, as the mappers call PhotoUrlBuilder.buildPhotoUrl. */
fun PhotoUrlBuilder.photoUrl(userId: Int, photoId: String): String = buildPhotoUrl(userId, photoId)

/** Hidden messages are left out of the chats list. */
val ChatMessage.isVisible: Boolean
    get() = !hidden
