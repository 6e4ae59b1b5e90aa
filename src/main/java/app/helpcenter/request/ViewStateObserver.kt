package app.helpcenter.request

import android.content.Intent
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment

/** Starts the mail app chooser for the composed request; its result closes the screen. */
class ViewStateObserver(private val fragment: SendRequestHelpCenterFragment) : suspend (Intent) -> Unit {
    override suspend fun invoke(intent: Intent) {
        fragment.startActivityLauncher.launch(intent)
    }
}
