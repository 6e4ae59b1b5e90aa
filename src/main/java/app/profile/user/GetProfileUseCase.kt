package app.profile.user

import app.photo2.PhotoUrlBuilder
import app.usecase.UseCase
import com.evrevel.love.dating.meet.friends.profile.manager.api.entity.Profile
import org.chromium.net.b_2

/**
 * Loads another user's profile by its id from the server (getprofile); its avatar and photo ids
 * become the photos' URLs.
 */
class GetProfileUseCase(
    private val profileSource: b_2,
    private val imageManager: PhotoUrlBuilder,
) : UseCase<String, Profile>() {
    override suspend fun execute(params: String): Profile {
        val profile = profileSource.j(params)
        return profile.copy(
            avatarUrl = profile.avatarUrl?.takeIf { it.isNotEmpty() }?.let { imageManager.buildPhotoUrl(profile.id, it) },
            photos = profile.photos.map { imageManager.buildPhotoUrl(profile.id, it) },
        )
    }
}
