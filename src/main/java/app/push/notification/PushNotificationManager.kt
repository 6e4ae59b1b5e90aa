/*
 * Posts pushes as system notifications. notify builds one high-priority notification per push, and
 * tapping it opens the app's intent with the push's contentId. Before each post it creates the
 * shared channel on Android O and later, and it loads an optional picture on the IO dispatcher.
 * Incoming messages and token refreshes go to MessageHandler and TokenRefresher. Token saving and
 * removal go to injected work schedulers, and clearData cancels all work and notifications before
 * running the cache task.
 */
package app.push.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import app.usecase.NoParams
import app.push.notification.ClearDataContinuation
import app.retry.MessageWorkScheduler
import app.retry.TaskRunner
import com.bumptech.glide.Glide
import com.evrevel.love.dating.meet.friends.push.manager.internal.common.MessagingService
import com.google.firebase.messaging.RemoteMessage
import notification.NotificationData
import push.MessageHandler
import push.TokenRefresher
import com.evrevel.love.dating.meet.friends.R
import either.getOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.security.SecureRandom

/**
 * The two MessageWorkScheduler parameters are used differently: saveToken calls registrationStore
 * with the token, and removeToken calls tokenStore with NoParams.
 */
@SuppressLint("MissingPermission")
class PushNotificationManager(
    private val random: SecureRandom,
    private val context: Context,
    private val workManager: WorkManager,
    private val tokenStore: MessageWorkScheduler,
    private val cacheStore: TaskRunner,
    private val notificationManager: NotificationManager,
    private val registrationStore: MessageWorkScheduler,
    private val intentProvider: AppIntentProvider,
) : ClearDataContinuation {

    companion object {
        /**
         * The channel is created with this id and the builder posts to it; on Android O and later
         * a notification aimed at a channel that does not exist is not shown.
         */
        private const val DEFAULT_CHANNEL_ID = "Lumora"
    }

    suspend fun notify(
        contentId: String?,
        title: String?,
        body: String?,
        imageUri: Uri? = null,
    ) = coroutineScope {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            // An equal contentId gives an equal id, so a second push with the same contentId
            // replaces the first; a null contentId gets a random id, so each such push stays
            // separate.
            val id = contentId?.hashCode() ?: random.nextInt()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists adds no second channel, so repeating
                // this on every push is harmless.
                val channel = createChannel()
                notificationManager.createNotificationChannel(channel)
            }

            // A null title becomes an empty string and surrounding whitespace is dropped, so "  Hi
            // " is shown as "Hi".
            val clearedTitle = title?.trim().orEmpty()
            val clearedBody = body?.trim().orEmpty()

            val intent =
                intentProvider.createIntent().apply {
                    // NEW_TASK with CLEAR_TASK clears any existing task of the app, so the tap
                    // always starts the activity fresh.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                    putExtra("push_click_id", contentId)
                }

            // Using id as the request code keeps pushes with different ids from sharing one
            // PendingIntent and its extras; FLAG_IMMUTABLE fixes the intent, and newer Android
            // versions require stating mutability.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            val notification = buildNotification(
                clearedTitle,
                clearedBody,
                imageUri,
                pendingIntent,
            )
            notificationManager.notify(id, notification)
        } else {
            Timber.w("Notifications are disabled")
        }
    }

    private suspend fun buildNotification(
        title: String?,
        text: String?,
        imageUri: Uri? = null,
        pendingIntent: PendingIntent,
    ): Notification {
        // No uri means no download; otherwise the blocking Glide load runs on the IO dispatcher.
        val largeBitmap = imageUri?.let { uri ->
            withContext(Dispatchers.IO) { loadLargeIcon(uri) }
        }

        val builder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            color = ContextCompat.getColor(context, R.color.brand_400)
            setContentTitle(title)
            setContentText(text)
            setContentIntent(pendingIntent)
            // BigTextStyle lets long text expand, but when a picture loads it is replaced by
            // BigPictureStyle, since a builder keeps only one style.
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
            // Priority matters only below Android O; from O on, the channel's IMPORTANCE_HIGH
            // applies.
            priority = NotificationCompat.PRIORITY_HIGH
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setGroup("Lumora Group")
            setWhen(System.currentTimeMillis())
            setAutoCancel(true)
            setShowWhen(true)
            largeBitmap?.let {
                setLargeIcon(it)
                setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(it)
                        .bigLargeIcon(null as? Bitmap)
                )
            }
        }
        return builder.build()
    }

    /** The one channel that every push goes to, named after the app; pushes are high priority. */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): NotificationChannel = NotificationChannel(
        DEFAULT_CHANNEL_ID,
        context.getString(R.string.app_name),
        NotificationManager.IMPORTANCE_HIGH,
    )

    /**
     * The push's picture, downloaded through Glide; blocks, so it runs on IO. A picture that cannot
     * be loaded is left out and the push is shown with its text only.
     */
    private fun loadLargeIcon(uri: Uri): Bitmap? = try {
        // submit().get() blocks until Glide finishes, and any failure it raises becomes null
        // through the catch below.
        Glide.with(context).asBitmap().load(uri).submit().get()
    } catch (e: Exception) {
        Timber.w(e, "The push picture could not be loaded")
        null
    }

    /**
     * Scheduled work and visible notifications are removed before cacheStore runs.
     */
    override suspend fun clearData() {
        workManager.cancelAllWork()
        notificationManager.cancelAll()
        cacheStore(NoParams)
        Timber.d("Clearing data for the push manager")
    }

    /** A push that the messaging service received: shown as the app's notification. */
    suspend fun handleMessage(context: MessagingService, message: RemoteMessage, data: RemoteMessage.Notification?) =
        coroutineScope {
            // A message without a notification payload passes null, and an image Uri is carried on
            // as a string.
            val shown = data?.let { NotificationData(it.title, it.body, it.imageUrl?.toString()) }
            MessageHandler(context, message, shown).invoke(this)
        }

    /** A new messaging token: the token upload is scheduled again. */
    suspend fun refreshToken(context: MessagingService) = coroutineScope { TokenRefresher(context).invoke(this) }

    suspend fun saveToken(token: String) {
        // The result is unwrapped with getOrThrow, so a failure reaches the caller as an
        // exception; removeToken does the same.
        registrationStore(token).getOrThrow()
    }

    suspend fun removeToken() {
        tokenStore(NoParams).getOrThrow()
    }
}
