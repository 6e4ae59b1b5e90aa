/*
 * Fetches a profile by id from the remote source and returns a copy with liked set to false. Its
 * avatar and photo ids are turned into URLs by the photo builder, keyed by the profile's own id.
 */
package app.chat.actions

import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import app.usecase.SuspendUseCase
import app.photo2.PhotoUrlBuilder
import app.auth.AuthRemoteSource

class ProfileWithImagesUseCase(
    private val imageManager: PhotoUrlBuilder,
    private val profileManager: AuthRemoteSource,
) : SuspendUseCase<String, Profile>() {
    override suspend fun execute(
        profileId: String,
    ): Profile = run {
        val profile = profileManager.requestPrimary(profileId)
        profile.copy(
            liked = false,
            // An empty or missing avatar is kept as it is
            avatarUrl = profile.avatarUrl?.takeIf { it.isNotEmpty() }
                ?.let { imageManager.buildPhotoUrl(profile.id, it) } ?: profile.avatarUrl,
            photos = profile.photos.map {
                // Each photo entry is rebuilt in place, so the list keeps its length and order.
                imageManager.buildPhotoUrl(profile.id, it)
            }
        )
    }
}
