package com.evrevel.love.dating.meet.friends.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.AppFactory
import app.config.ServerAddress
import app.core.CursorMapper
import app.home.HomeFragment
import chat.ui.ChatFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.BackendStandInTest
import com.evrevel.love.dating.meet.friends.chats.manager.internal.data.common.local.ChatsDatabase
import di.AppComponentImpl
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.parcel.NavigationRequest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Messages of the chat screen and their workers, from a signed-in start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {

    private val server get() = System.getProperty(ServerAddress.SETTING)

    private fun call(cookie: String, path: String, post: Boolean = true): String {
        val c = URL("$server/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Cookie", cookie)
        if (post) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write(ByteArray(0)) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    private fun publicId(cookie: String) =
        Regex("\"publicId\": ?\"(\\w+)\"").find(call(cookie, "Data.svc/getmyprofile", false))!!.groupValues[1]

    private fun start(cookie: String): AppActivity {
        WorkManagerImpl.setDelegate(null)
        ChatsDatabase.instance = null
        val activity = AppLaunch.launch(cookie)
        activity.await { it is HomeFragment }
        return activity
    }

    private fun <T> awaitValue(get: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun AppActivity.await(match: (Fragment?) -> Boolean): Fragment? =
        awaitValue { supportFragmentManager.findFragmentById(R.id.hostFragmentContainer).takeIf(match) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the chat with [other] as the search results do (by the public id), with no chat stored yet. */
    private fun openNewChat(activity: AppActivity, other: String): ChatFragment {
        (AppFactory[activity] as AppComponentImpl).router()
            .navigate(NavigationRequest(clearContainer = false, creator = CursorMapper(publicId(other), "search", null)))
        val chat = activity.await { it is ChatFragment } as ChatFragment
        // The screen stores the chat it builds from the interlocutor's profile before showing it.
        awaitValue { chat.viewModel.selectedChatState.value }
        return chat
    }

    private fun send(chat: ChatFragment, text: String) {
        chat.viewBinding.messageInput.setText(text)
        awaitValue { chat.viewModel.inputText.value?.takeIf { it == text } }
        chat.viewBinding.btnSend.performClick()
    }

    @Test
    fun aTextToAChatNotStoredYetReachesTheInterlocutor() {
        val hal = AppLaunch.signUp("hal@example.com")
        val activity = start(AppLaunch.signUp("gil@example.com"))
        val chat = openNewChat(activity, hal)
        send(chat, "hello hal")
        assertTrue(awaitValue { "hello hal".takeIf { call(hal, "Data.svc/messages/get").contains("\"text\": \"$it\"") } } != null)
        assertTrue(awaitValue { "hello hal".takeIf { it in texts(chat.viewBinding.messageList) } } != null)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInTest.startStandIn()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = BackendStandInTest.stopStandIn()
    }
}
