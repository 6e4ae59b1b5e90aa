/*
 * Appends a photo id to the current profile's unlocked photos. It first strips the configured
 * location host and sends a CHAT_OPEN_IMAGE credit action for the public id. It then writes the
 * new list back through an UnlockPhotos profile action.
 */
package app.chat.actions

import app.config.AppConfig
import app.credits.CreditAction
import app.sync.sender.MessageSender
import app.usecase.UseCase
import profile.MyProfileManager
import kotlinx.coroutines.flow.firstOrNull
import flow.collect.UnlockPhotos

class SyncProfilePhotosAction(
    private val appConfig: AppConfig,
    private val creditsManager: MessageSender,
    private val myProfileManager: MyProfileManager
) : UseCase<PublicPhotoParams, Unit>() {

    override suspend fun execute(params: PublicPhotoParams) = syncProfilePhotos(params)

    suspend fun syncProfilePhotos(params: PublicPhotoParams) {
        // If the profile flow ends without emitting, or emits null, nothing is sent or updated.
        val myProfile = myProfileManager.flow().firstOrNull() ?: return
        // The prefix is removed only when present: with locationHost "h/", "h/p1" becomes "p1",
        // and "p1" is left as is.
        val photoId = params.photoId.removePrefix(appConfig.locationHost())

        val currentPhotos = myProfile.data.unlockedPhotoIds.toMutableList()

        // If sendObject throws, the profile is left unchanged.
        creditsManager.sendObject(params.publicId, CreditAction.CHAT_OPEN_IMAGE)
        // No duplicate check is made, so an id already in the list is appended again.
        currentPhotos.add(photoId)

        myProfileManager.updateProfileHandler(
            action = UnlockPhotos(currentPhotos)
        )
    }
}
