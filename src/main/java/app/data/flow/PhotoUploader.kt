/*
 * Uploads picked images to the profile one after another in list order, making the first one the
 * avatar, then refreshes auth and reports profile attributes. execute only delegates to
 * uploadPhotos. Each image is encoded to Base64 on the IO dispatcher before its upload, so an
 * encoding or upload failure stops the remaining images and skips the final refresh.
 */
package app.data.flow

import analytics.ProfileSettingsViewModel as UserPropertiesManagerImpl
import android.content.Context
import android.net.Uri
import app.analytics.AnalyticsEvents
import app.events.EventListener
import app.image.ImageToBase64Task
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.MyProfileManager
import userproperties.UserPropertiesManager

/**
 * Use case: uploads the picked photos to the profile (the first one becomes the avatar),
 * then refreshes the auth state.
 */
class PhotoUploader(
    private val appContext: Context,
    private val analytics: EventListener,
    private val profileManager: MyProfileManager,
    private val userProperties: UserPropertiesManager
) : UseCase<List<Uri>, Unit>(5) {
    override suspend fun execute(uris: List<Uri>) {
        uploadPhotos(uris)
    }

    suspend fun uploadPhotos(uris: List<Uri>) {
        uris.forEachIndexed { index, uri ->
            val base64Data = withContext(Dispatchers.IO, ImageToBase64Task(appContext, uri))

            val uploadedPath = profileManager.uploadPhoto(base64Data)

            // Only index 0 sets the avatar and logs the avatar-changed event. With an empty list
            // nothing is uploaded, but auth is still refreshed.
            if (index == 0) {
                profileManager.updateAvatar(uploadedPath)

                analytics.logEventWithParams(
                    AnalyticsEvents.PROFILE_AVATAR_CHANGED,
                    null
                )
            }
        }

        profileManager.refreshAuth(true)

        // userProperties must be the implementation type here, or the cast throws.
        val properties = userProperties as UserPropertiesManagerImpl
        properties.trackProfileAttributes()
    }
}
