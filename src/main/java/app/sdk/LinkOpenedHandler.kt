package app.sdk

import android.content.Intent
import android.net.Uri
import com.evrevel.love.dating.meet.friends.presentation.AppActivity

/**
 * The attribution SDK's answer when the app was opened through one of its links: the resolved link
 * becomes the activity's VIEW intent, where the deep link handling reads it. A destroyed activity
 * takes no link.
 */
class LinkOpenedHandler(private val activity: AppActivity) : (Uri) -> Unit {
    override fun invoke(link: Uri) {
        if (activity.isDestroyed) return
        activity.intent = Intent(Intent.ACTION_VIEW, link)
    }
}
