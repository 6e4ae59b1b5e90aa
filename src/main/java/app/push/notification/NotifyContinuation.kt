package app.push.notification

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Shows a received push: the block that MessageHandler runs on the main dispatcher. */
internal class NotifyContinuation(
    private val appComponent: PushNotificationManager,
    private val pushToken: String?,
    private val notificationTitle: String?,
    private val notificationBody: String?,
    private val customUri: Uri?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        appComponent.notify(pushToken, notificationTitle, notificationBody, customUri)
    }
}
