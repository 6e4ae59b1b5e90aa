/*
 * Drives the app's chats tab and chat screen under Robolectric against a backend reached through
 * AppLaunch.call. Each test signs users up, sends messages between them over the messages/new
 * endpoint, and then launches the app as one of them. Sign-up cookies are kept by email, so a test
 * can later query the server as the other party to check favourites, read flags or sent texts.
 * openChat runs the common steps in order: sign up both users, send, launch, switch to the chats
 * tab, wait for the first row, run a hook, then click and wait for the ChatFragment. UI checks go
 * through texts, which gathers every TextView's text under a view.
 */
package com.evrevel.love.dating.meet.friends.presentation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.time.Duration

/** The chats tab from a signed-in start, with messages that other users send on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatsTest : UsesBackendStandIn() {

    /**
     * Lets tests write activity.awaitValue { ... }. Only get is forwarded to AppLaunch.awaitValue,
     * so its other parameters keep their defaults.
     */
    private fun <T> AppActivity.awaitValue(get: () -> T?): T? = AppLaunch.awaitValue(get = get)

    /** Signs a user up on the stand-in and gives the session cookie. */
    private fun signUp(email: String): String = AppLaunch.signUp(email).also { cookies[email] = it }

    /**
     * Session cookies keyed by email and filled by signUp. getValue throws for an email that was
     * not signed up in the same test.
     */
    private val cookies = mutableMapOf<String, String>()

    /**
     * Posts text as the user whose cookie is from, to the user id to. The text is URL-encoded as
     * UTF-8, so "hi ann" goes out as hi+ann, while to goes into the query unchanged.
     */
    private fun send(from: String, to: String, text: String) =
        call(from, "Data.svc/messages/new?interlocutorId=$to&text=${URLEncoder.encode(text, "UTF-8")}")

    /**
     * Walks the tree depth-first in child order, collecting each TextView's text; other views give
     * an empty list. EditText and Button are TextViews, so input and button labels are included
     * too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the app as [me], with a message from [other], and opens that chat from the chats tab. */
    private fun openChat(me: String, other: String, text: String, beforeOpening: (View) -> Unit = {}): Pair<AppActivity, ChatFragment> {
        // Only the receiver's cookie is bound here; the sender's cookie is used inline for the
        // send and stays reachable through cookies.
        val mine = signUp("$me@example.com")
        send(signUp("$other@example.com"), AppLaunch.userId(mine), text)
        // The launch comes after the message exists on the server, so it is already there when the
        // chats list first loads.
        val activity = AppLaunch.launchAnew(mine)
        // Setting selectedItemId switches tabs the way a tap on the item would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabChats
        // Waits until the list exists and its row at adapter position 0 is bound; !! fails the
        // test if awaitValue gives null.
        val row = activity.awaitValue {
            activity.findViewById<RecyclerView>(R.id.rvList)?.findViewHolderForAdapterPosition(0)?.itemView
        }!!
        // The hook gets the row while the chats list is still on screen, before the click replaces
        // it.
        beforeOpening(row)
        row.performClick()
        // The cast fails with a ClassCastException unless await gives the ChatFragment.
        return activity to activity.await { it is ChatFragment } as ChatFragment
    }

    @Test
    fun aChatRowOpensTheConversationWithItsMessagesAndTheInterlocutorsHeader() {
        // bob's single message makes a one-row chats list for ann, so row 0 is the chat with bob.
        val (activity, chat) = openChat("ann", "bob", "hi ann") { row ->
            // The row's star marks the chat a favourite on the server.
            row.findViewById<View>(R.id.btnFavourite)!!.performClick()
            // Reads ann's messages from the server up to 100 times, moving the main looper 100 ms
            // between reads (about 10 s of app time). any stops at the first read that shows
            // favorite true.
            assertTrue((1..100).any {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                call(cookies.getValue("ann@example.com"), "Data.svc/messages/get").contains("\"favorite\": true")
            })
        }
        // takeIf gives null while the message text is missing from the chat's views, so a null
        // from awaitValue means it never appeared.
        assertTrue(activity.awaitValue { "hi ann".takeIf { it in texts(chat.requireView()) } } != null)
        // This wait's result is ignored; the assert that follows turns a timeout into a plain
        // assertion failure.
        activity.awaitValue { "bob".takeIf { it in texts(chat.viewBinding.expandedProfile) } }
        assertTrue("bob" in texts(chat.viewBinding.expandedProfile))
    }

    /** Drags a finger down [part] of [view]'s height (up when negative) across its middle, and holds it before lifting, so it doesn't fling. */
    private fun AppActivity.drag(view: View, part: Float) {
        // getLocationInWindow fills the array with the view's left and top, in window pixels.
        val at = IntArray(2).also(view::getLocationInWindow)
        // Example: part -0.8 on a 1000 px tall view gives dy -800, a stroke 800 px upward.
        val dy = part * view.height
        val x = at[0] + view.width / 2f
        // The start point is offset by half of dy against the stroke, so the stroke is centred on
        // the middle. In the example it starts 400 px below the centre and ends 400 px above it.
        val y = at[1] + view.height / 2f - dy / 2
        // Every event shares this down time, and each event time is an offset from it.
        val down = SystemClock.uptimeMillis()
        // Events go through the window's decor view, so they reach whatever view lies under (x,
        // to), as a real touch would.
        fun touch(action: Int, after: Long, to: Float) =
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, to, 0))
        touch(MotionEvent.ACTION_DOWN, 0, y)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it * 16L, y + dy * it / 10) }
        // The tenth move lands at 160 ms; this one repeats the end point at 400 ms. The finger is
        // therefore still for 240 ms, and the lift carries no velocity.
        touch(MotionEvent.ACTION_MOVE, 400, y + dy)
        touch(MotionEvent.ACTION_UP, 410, y + dy)
        // Runs the work posted during the gesture before the caller reads positions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On a phone's screen, where the list shows below the expanded profile. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun theChatHeaderCollapsesAsTheMessagesScrollAndComesBackAtTheOldestWhereTheScrollDownButtonBringsTheNewestBack() {
        // Twelve rounds below make 24 messages alternating pia then oda, so the oldest is "pia 0"
        // and the newest "oda 11".
        val (oda, pia) = listOf("oda", "pia").map { signUp("$it@example.com") }
        repeat(12) { send(pia, AppLaunch.userId(oda), "pia $it"); send(oda, AppLaunch.userId(pia), "oda $it") }
        val activity = AppLaunch.launchAnew(oda)
        val chat = activity.openFirstChat()
        val binding = chat.viewBinding
        // The newest message in the list shows that the chat opened at its bottom.
        assertTrue(activity.awaitValue { true.takeIf { "oda 11" in texts(binding.messageList) } } != null)
        // At rest, the expanded profile shows, while the collapsed title and the scroll-down
        // button do not.
        assertTrue(binding.expandedProfile.isShown && !binding.tCollapsing.isShown && !binding.btnScrollToBottom.isShown)
        // Up to three upward drags of 80% of the list's height; the drags stop once the collapsed
        // title shows.
        repeat(3) { if (!binding.tCollapsing.isShown) activity.drag(binding.messageList, -0.8f) }
        // appbar2.top goes negative as the bar scrolls off. For example, a bottom of 300 with a
        // top of -300 sums to 0, meaning the expanded profile is fully above the top.
        assertTrue(binding.tCollapsing.isShown && binding.expandedProfile.bottom + binding.appbar2.top <= 0)
        // Up to 20 downward drags, each made only while older messages remain or the app bar is
        // not back at rest.
        repeat(20) { if (binding.messageList.canScrollVertically(-1) || binding.appbar2.top < 0) activity.drag(binding.messageList, 0.8f) }
        // At the oldest message, the header must be expanded again with the bar back at 0.
        assertTrue("pia 0" in texts(binding.messageList) && !binding.tCollapsing.isShown && binding.appbar2.top == 0)
        // The newest message must be off screen so the button's click below has something to bring
        // back.
        assertTrue(binding.btnScrollToBottom.isShown && "oda 11" !in texts(binding.messageList))
        binding.btnScrollToBottom.performClick()
        assertTrue(activity.awaitValue { true.takeIf { "oda 11" in texts(binding.messageList) && !binding.btnScrollToBottom.isShown } } != null)
    }

    @Test
    fun aTextSentInTheChatReachesTheInterlocutor() {
        val (activity, chat) = openChat("cid", "dan", "hi cid")
        // Text is entered only once the send button is enabled.
        activity.awaitValue { chat.viewBinding.btnSend.takeIf { it.isEnabled } }
        // The text carries spaces at both ends, and the checks below look for it trimmed, both on
        // the server and in the list.
        chat.viewBinding.messageInput.setText(" hello dan ")
        chat.viewBinding.btnSend.performClick()
        val dan = cookies.getValue("dan@example.com")
        // Confirms delivery on dan's side by reading his messages from the server and matching the
        // exact JSON text field.
        assertTrue(activity.awaitValue { "hello dan".takeIf { call(dan, "Data.svc/messages/get").contains("\"text\": \"$it\"") } } != null)
        assertTrue(activity.awaitValue { "hello dan".takeIf { it in texts(chat.viewBinding.messageList) } } != null)
        // The input must be empty after sending.
        assertEquals("", chat.viewBinding.messageInput.text.toString())
    }

    @Test
    fun anUnsentTextStaysInItsChatAfterLeavingIt() {
        val (activity, chat) = openChat("eve", "fay", "hi eve")
        activity.awaitValue { chat.viewBinding.btnSend.takeIf { it.isEnabled } }
        chat.viewBinding.messageInput.setText("see you")
        // Advances the looper 1 s of app time in 100 ms steps, and also sleeps 50 ms of real time
        // per step, so posted work and work on other threads both get to run before leaving.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the shown fragment is no longer the chat.
        activity.await { it !is ChatFragment }
        val row = activity.awaitValue {
            activity.findViewById<RecyclerView>(R.id.rvList)?.findViewHolderForAdapterPosition(0)?.itemView
        }!!
        row.performClick()
        // !== chat requires a new fragment instance, so the draft cannot simply survive in the old
        // fragment.
        val again = activity.await { it is ChatFragment && it !== chat } as ChatFragment
        // An empty input counts as not yet, so the check allows for the draft being filled in
        // after the view appears.
        assertEquals("see you", activity.awaitValue { again.viewBinding.messageInput.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun openingAChatReadsItsMessagesOnTheServer() {
        val (activity, _) = openChat("gus", "hal", "hi gus")
        val hal = cookies.getValue("hal@example.com")
        // Reads hal's side: his message list must show readed true once ann's app has opened the
        // chat.
        assertTrue(activity.awaitValue { true.takeIf { call(hal, "Data.svc/messages/get").contains("\"readed\": true") } } != null)
    }

    @Test
    fun aChatRowShowsTheLatestMessage() {
        val mine = signUp("ida@example.com")
        val jim = signUp("jim@example.com")
        send(jim, AppLaunch.userId(mine), "first")
        // Sent second, so it is the latest; the row must show it and not "first".
        send(jim, AppLaunch.userId(mine), "latest")
        val activity = AppLaunch.launchAnew(mine)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabChats
        val row = activity.awaitValue { activity.findViewById<RecyclerView>(R.id.rvList)?.findViewHolderForAdapterPosition(0)?.itemView }!!
        assertTrue("latest" in texts(row) && "first" !in texts(row))
    }

    @Test
    fun withTheSecondOutOfCreditsVersionBackLocksTheInputBehindItsButton() {
        val app = RuntimeEnvironment.getApplication()
        // Parses the app's bundled Remote Config defaults XML into a map, so it can be set again
        // with one key changed and later restored.
        val defaults = DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults)
        // setDefaultsAsync returns a Task; the wait returns only once the Task completes, so the
        // defaults are in place before the next step.
        fun remoteDefaults(values: Map<String, String>) =
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(values).let { set -> AppLaunch.awaitValue { set.takeIf { it.isComplete } } }
        // The remote setting that picks the second version, before the chat reads it; the bundled defaults keep the others.
        val (activity, chat) = openChat("kai", "lou", "hi kai") { remoteDefaults(defaults + ("resend_message_type" to "1")) }
        try {
            // In this version, back does not leave the chat; the unlock button shows instead.
            activity.onBackPressedDispatcher.onBackPressed()
            val button = activity.awaitValue { chat.viewBinding.btnContinueToUnblockInput.takeIf { it.isShown } }!!
            assertEquals(app.getString(R.string.chat_continue_to_unblock_input), button.text.toString())
            // The chat stays the shown fragment, and a null keyListener keeps the input from
            // taking typed text.
            assertTrue(activity.shown() === chat && chat.viewBinding.messageInput.keyListener == null)
        } finally {
            // The remote config outlives this test's app.
            remoteDefaults(defaults)
        }
    }
}
