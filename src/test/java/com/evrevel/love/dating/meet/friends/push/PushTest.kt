/*
 * Robolectric tests that call the app's MessagingService directly, the way Firebase would on a
 * push or on a token refresh. startProviders must run first in each test: it rebinds WorkManager
 * and Firebase to the current test's application, brings the network up and starts the app's
 * providers. The tests then poll for the result, either the notification that was posted or the
 * final state of the token upload work.
 */
package com.evrevel.love.dating.meet.friends.push

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import com.evrevel.love.dating.meet.friends.DeviceNetwork
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.push.manager.internal.common.MessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes and tokens handed to the app's messaging service, as Firebase hands them. */
@RunWith(RobolectricTestRunner::class)
class PushTest : UsesBackendStandIn() {

    /**
     * Read anew on each access, so it always returns this test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun startProviders() {
        // Each test's app stands for a new process: what WorkManager and Firebase keep in statics for
        // an earlier test's app is dropped (androidx.startup ran WorkManager's initializer already).
        val work = WorkManagerImpl.getInstance()
        // Both the reset and the reinitialisation happen only when the singleton belongs to
        // another application's context; otherwise the instance already set up by androidx.startup
        // is kept.
        if (work != null && work.applicationContext !== app) {
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManagerImpl.setDelegate(null)
            WorkManagerInitializer().create(app)
        }
        if (FirebaseApp.getApps(app).any { it.applicationContext !== app }) FirebaseApp.clearInstancesForTest()
        // Called through reflection because the method is not public, and it runs in every test,
        // whichever app the store belonged to before.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        DeviceNetwork.connect(app)
        AppLaunch.startProviders(app)
    }

    /**
     * Polls every 50 ms through AppLaunch.awaitValue and yields null if the value never appears,
     * so callers either assert on it or use !!.
     */
    private fun <T> waitFor(what: () -> T?): T? = AppLaunch.awaitValue(pauseMillis = 50, get = what)

    @Test
    fun aPushShowsTheAppsNotification() {
        startProviders()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Ann")
            putString("gcm.notification.body", "liked you")
            // This value has to come back as the push_click_id extra of the notification's content
            // intent.
            putString("pushToken", "click-7")
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = waitFor { notifications.allNotifications.firstOrNull() }!!
        assertEquals("Ann", shown.extras.getString("android.title"))
        assertEquals("liked you", shown.extras.getCharSequence("android.text").toString())
        assertEquals("click-7", shadowOf(shown.contentIntent).savedIntent.getStringExtra("push_click_id"))
    }

    @Test
    fun aNewTokenIsSentToTheServer() {
        // A signed-in user: the session cookie is where the app's cookie jar keeps it.
        val cookie = AppLaunch.signUp("tom@example.com", "m")
        // The cookie is written before startProviders, so the app finds a signed-in session as
        // soon as it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("cookies", setOf(cookie)).commit()
        startProviders()
        // Firebase keeps a new token in its store before it hands it to onNewToken.
        FirebaseMessaging.getInstance()
        @Suppress("DEPRECATION")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        // The token entry's appVersion is the installed versionCode and its timestamp is the
        // current time.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|none|*", """{"token":"token-1","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""")
            .commit()

        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-1")

        val work = WorkManager.getInstance(app)
        // Polls the unique work until it reaches a finished state; SUCCEEDED, FAILED and CANCELLED
        // all end the wait, so the assertion is what tells them apart.
        val sent = waitFor {
            work.getWorkInfosForUniqueWork("UpdateTokenWorker").get().firstOrNull()?.state
                ?.takeIf { it.isFinished }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, sent)
    }
}
