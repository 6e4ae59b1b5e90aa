package com.evrevel.love.dating.meet.friends.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import com.google.android.material.bottomnavigation.BottomNavigationView
import chat.ui.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/** The chats while Home is up: what another user sends on the stand-in comes in with the periodic sync. */
@RunWith(RobolectricTestRunner::class)
class ChatsSyncTest : UsesBackendStandIn() {

    /**
     * Turns seconds into 100 ms steps of the looper with 10 ms of real pause each: the default of
     * 20 gives 200 steps, and 45 gives 450.
     */
    private fun <T> awaitValue(seconds: Int = 20, get: () -> T?): T? = AppLaunch.awaitValue(seconds * 10, 10, get)

    /**
     * Posts as [from] to the numeric user id [to]; the text is URL-encoded because it goes in the
     * query string.
     */
    private fun send(from: String, to: String, text: String) =
        call(from, "Data.svc/messages/new?interlocutorId=$to&text=${URLEncoder.encode(text, "UTF-8")}")

    /** Waits up to [seconds] of the app's clock for [get] to give a value. */

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aMessageSentMidSessionReachesTheChatsList() {
        val ann = AppLaunch.signUp("ann@example.com")
        val bob = AppLaunch.signUp("bob@example.com")
        val annId = AppLaunch.userId(ann)
        // Sent before the start, so this message comes with the first load and not with the sync.
        send(bob, annId, "hi ann")
        val activity = AppLaunch.launchAnew(ann)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabChats
        // Looks the list up again each time, since the tab may not have built it yet.
        val list = { activity.findViewById<RecyclerView>(R.id.rvList) }
        assertNotNull(awaitValue { list()?.takeIf { "hi ann" in texts(it) } })
        // Sent once the list shows, so only the periodic sync can bring it.
        send(bob, annId, "are you there?")
        // The sync runs every 30 seconds while Home is up.
        assertNotNull(awaitValue(45) { list()?.takeIf { "are you there?" in texts(it) } })
    }

    @Test
    fun theSyncKeepsAStoredChatsMessagesAndDraft() {
        val cy = AppLaunch.signUp("cy@example.com")
        val dee = AppLaunch.signUp("dee@example.com")
        val cyId = AppLaunch.userId(cy)
        send(dee, cyId, "first line")
        val activity = AppLaunch.launchAnew(cy)
        val chat = activity.openFirstChat()
        // The send button is enabled only once the chat is ready, and the draft is typed after
        // that.
        awaitValue { chat.viewBinding.btnSend.takeIf { it.isEnabled } }
        chat.viewBinding.messageInput.setText("draft kept")
        // Time for the draft to be stored.
        AppLaunch.awaitValue(10, 50) { null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the chat to Home, where the sync keeps running.
        activity.await { it !is ChatFragment }
        send(dee, cyId, "second line")
        assertNotNull(awaitValue(45) { activity.findViewById<RecyclerView>(R.id.rvList)?.takeIf { "second line" in texts(it) } })
        // The chat stored before the sync keeps its earlier message and its draft.
        val again = activity.openFirstChat()
        // Opening the chat again gives a new fragment, which must show both the old line and the
        // one the sync brought.
        assertNotNull(awaitValue { again.takeIf { it !== chat && listOf("first line", "second line").all { t -> t in texts(it.viewBinding.messageList) } } })
        // Waits for the input to be filled, since the draft is restored after the screen shows.
        assertEquals("draft kept", awaitValue { again.viewBinding.messageInput.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aChatWhoseInterlocutorWritesLastMovesToTheTop() {
        val eve = AppLaunch.signUp("eve@example.com")
        val fay = AppLaunch.signUp("fay@example.com")
        val kim = AppLaunch.signUp("kim@example.com")
        val eveId = AppLaunch.userId(eve)
        // The stand-in dates messages to the second.
        send(kim, eveId, "kim writes")
        // A second's gap makes Fay's message strictly newer, so Fay's chat is first and Kim's
        // starts at row 1.
        Thread.sleep(1000)
        send(fay, eveId, "fay writes")
        val activity = AppLaunch.launchAnew(eve)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabChats
        val row = { at: Int -> activity.findViewById<RecyclerView>(R.id.rvList)?.findViewHolderForAdapterPosition(at)?.itemView?.let(::texts) }
        // Kim's chat sits below Fay's until Kim writes again.
        assertNotNull(awaitValue { row(1)?.takeIf { "kim writes" in it } })
        Thread.sleep(1000)
        send(kim, eveId, "kim writes newest")
        // Only after the sync does Kim's newest message move her chat to row 0.
        assertNotNull(awaitValue(45) { row(0)?.takeIf { "kim writes newest" in it } })
    }

    @Test
    fun aSentMessageTheInterlocutorReadShowsReadAfterTheNextSync() {
        val lu = AppLaunch.signUp("lu@example.com")
        val mo = AppLaunch.signUp("mo@example.com")
        val luId = AppLaunch.userId(lu)
        send(mo, luId, "hi lu")
        val chat = AppLaunch.launchAnew(lu).openFirstChat()
        for (text in listOf("First to Mo", "Second to Mo")) {
            awaitValue { chat.viewBinding.btnSend.takeIf { it.isEnabled } }
            chat.viewBinding.messageInput.setText(text)
            awaitValue { chat.viewModel.inputText.value?.takeIf { it == text } }
            chat.viewBinding.btnSend.performClick()
            awaitValue { text.takeIf { call(mo, "Data.svc/messages/get").contains(it) } }
        }
        // Takes the id of the first message object, within one pair of braces, whose text is
        // "First to Mo".
        val first = Regex("\"id\": (\\d+)[^{}]*\"First to Mo\"").find(call(mo, "Data.svc/messages/get"))!!.groupValues[1]
        call(mo, "Data.svc/messages/action?interlocutorId=$luId&readId=$first")
        // The status icon of the row with [text] is selected when the message is read; null when
        // no attached row has that text.
        val read = { text: String ->
            val list = chat.viewBinding.messageList
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }?.findViewById<View>(R.id.iv_status)?.isSelected
        }
        assertNotNull(awaitValue(45) { true.takeIf { read("First to Mo") == true } })
        // The later message, sent after the readId, stays unread.
        assertEquals(false, read("Second to Mo"))
        send(mo, luId, "read you")
        assertNotNull(awaitValue(45) { true.takeIf { "read you" in texts(chat.viewBinding.messageList) } })
        // The sync adds Mo's reply once, not once per run.
        assertEquals(1, texts(chat.viewBinding.messageList).count { it == "read you" })
    }
}
