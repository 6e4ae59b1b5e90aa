package app.helpcenter.request

import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment

/** Opens the system picker for each image request (the value is the mime type to pick). */
class EventsHolder(private val fragment: SendRequestHelpCenterFragment) : suspend (String) -> Unit {
    override suspend fun invoke(mimeType: String) {
        fragment.pickImagesLauncher.launch(mimeType)
    }
}
