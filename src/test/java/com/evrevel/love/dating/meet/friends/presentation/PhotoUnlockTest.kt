package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import android.os.Looper
import android.view.View
import com.evrevel.love.dating.meet.friends.App
import chat.ui.ChatFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import imageviewer.ImageViewerFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder
import java.time.Duration

/** A received photo locked by the remote setting photo_blur, from a signed-in start: its tap pays the unlock, then opens it. */
@RunWith(RobolectricTestRunner::class)
class PhotoUnlockTest : UsesBackendStandIn() {

    private fun <T> awaitValue(get: () -> T?): T? = AppLaunch.awaitValue(pauseMillis = 50, get = get)

    /** Signs [receiver] and a sender up, the sender sends a photo, and [receiver]'s app shows it locked in their chat. */
    private fun lockedPhotoChat(receiver: String, credits: Int): Triple<AppActivity, ChatFragment, String> {
        val me = AppLaunch.signUp("$receiver@example.com")
        val sender = AppLaunch.signUp("from.$receiver@example.com")
        val myId = AppLaunch.userId(me)
        call(sender, "Data.svc/messages/new?interlocutorId=$myId&type=1&text=" + URLEncoder.encode(PNG, "UTF-8"))
        if (credits > 0) call(me, "Data.svc/savebonuses?aid=test&bns=$credits", false)
        val activity = AppLaunch.launchAnew(me)
        // The remote setting, as the remote config would give it, once the app has set its defaults.
        (RuntimeEnvironment.getApplication() as App).component.configManager()
        val config = FirebaseRemoteConfig.getInstance()
        awaitValue { true.takeIf { config.all.containsKey("photo_blur") } }
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + ("photo_blur" to "true"))
        awaitValue { true.takeIf { config.getBoolean("photo_blur") } }
        val chat = activity.openFirstChat()
        assertTrue(awaitValue { true.takeIf { chat.adapter.currentList.any { it.message.locked } } } != null)
        awaitValue { chat.viewBinding.messageList.findViewById<View>(R.id.view_media) }!!.performClick()
        return Triple(activity, chat, me)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the chat's header leaves the list no room on Robolectric's default one
    fun aLockedPhotoIsPaidForThenOpensAndStaysUnlocked() {
        val (activity, chat, uma) = lockedPhotoChat("uma", 5)
        assertNotNull(awaitValue { activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer) as? ImageViewerFragment })
        // The stand-in holds the photo's id among the user's unlocked ones.
        val me = call(uma, "Data.svc/getmyprofile", false)
        val photoId = Regex("/(\\w+)\\.jpg").find(chat.adapter.currentList.single().message.text)!!.groupValues[1]
        assertTrue(me, "\\\"$photoId\\\"" in me.substringAfter("unlockedPhotoIds"))
        // Unlocked, the photo shows without its lock from then on.
        assertTrue(awaitValue { true.takeIf { chat.adapter.currentList.none { it.message.locked } } } != null)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun withoutCreditsALockedPhotoStaysLockedAndClosed() {
        val (activity, chat, _) = lockedPhotoChat("ivy", 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.hostFragmentContainer) !is ImageViewerFragment)
        assertTrue(chat.adapter.currentList.all { it.message.locked })
    }

    companion object {
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    }
}
