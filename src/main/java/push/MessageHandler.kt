/*
 * Reads push data and forwards it on the main thread. It takes the token from the message payload
 * and the title, body and link from the parsed notification data. Then it runs NotifyContinuation
 * with those values in Dispatchers.Main.
 */
package push

import android.net.Uri
import com.evrevel.love.dating.meet.friends.push.manager.internal.common.MessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.NotificationData
import app.push.notification.NotifyContinuation

internal class MessageHandler(
    private val service: MessagingService,
    private val remoteMessage: RemoteMessage,
    private val pushNotificationData: NotificationData?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // With no app component nothing is read and no notification work starts.
        val appComponent = service.appComponent ?: return
        // This is null when the payload has no "pushToken" key.
        val pushToken = remoteMessage.data["pushToken"]
        val notificationTitle = pushNotificationData?.title as String?
        val notificationBody = pushNotificationData?.body as String?
        val link = pushNotificationData?.link as String?
        val customUri = if (link != null) Uri.parse(link) else null
        // The caller stays suspended until the NotifyContinuation block has run on the main
        // thread. The link is parsed to a Uri just above, only when it is present.
        withContext(
            Dispatchers.Main,
            NotifyContinuation(
                appComponent = appComponent,
                pushToken = pushToken,
                notificationTitle = notificationTitle,
                notificationBody = notificationBody,
                customUri = customUri,
            )
        )
    }
}
