package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.robolectric.annotation.Config
import app.AppFactory
import app.core.CursorMapper
import chat.ui.ChatFragment
import imageviewer.ImageViewerFragment
import java.net.URLEncoder
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.BackendStandInTest
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import di.AppComponentImpl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.parcel.NavigationRequest
import java.io.File
import java.util.Base64

/** Messages of the chat screen and their workers, from a signed-in start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {

    private fun <T> awaitValue(get: () -> T?): T? = AppLaunch.awaitValue(pauseMillis = 50, get = get)

    /**
     * Reads the own profile's publicId (word characters only; the space after the colon is
     * optional), which the router takes as the interlocutor's key.
     */
    private fun publicId(cookie: String) =
        Regex("\"publicId\": ?\"(\\w+)\"").find(call(cookie, "Data.svc/getmyprofile", false))!!.groupValues[1]

    /**
     * Unlike AppLaunch.await, this gives null and not the last screen when nothing matches, so a
     * cast by the caller fails at once.
     */
    private fun AppActivity.await(match: (Fragment?) -> Boolean): Fragment? =
        awaitValue { supportFragmentManager.findFragmentById(R.id.hostFragmentContainer).takeIf(match) }

    /**
     * Collects the text of every TextView under the view, depth first, so rows and panels can be
     * matched by what they show.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the chat with [other] as the search results do (by the public id), with no chat stored yet. */
    private fun openNewChat(activity: AppActivity, other: String): ChatFragment {
        (AppFactory[activity] as AppComponentImpl).router()
            .navigate(NavigationRequest(clearContainer = false, creator = CursorMapper(publicId(other), "search", null)))
        // The router's request leaves the container uncleared, so this waits for the new top
        // screen to be a chat.
        val chat = activity.await { it is ChatFragment } as ChatFragment
        // The screen stores the chat it builds from the interlocutor's profile before showing it.
        awaitValue { chat.viewModel.selectedChatState.value }
        return chat
    }

    /**
     * Sets the input, then waits until the view model's inputText holds exactly this text, so the
     * tap sends this text rather than the earlier one.
     */
    private fun send(chat: ChatFragment, text: String) {
        chat.viewBinding.messageInput.setText(text)
        awaitValue { chat.viewModel.inputText.value?.takeIf { it == text } }
        chat.viewBinding.btnSend.performClick()
    }

    /** Gives the user [amount] bonus credits on the stand-in; each message costs [PRICE]. */
    private fun credit(cookie: String, amount: Int) = call(cookie, "Data.svc/savebonuses?aid=test&bns=$amount", false)

    /** The list row of the own message [text] while its error row (delete and resend) shows. */
    private fun failedRow(chat: ChatFragment, text: String): View? {
        // Only rows attached to the list are searched, so a row scrolled out of view is not found.
        val list = chat.viewBinding.messageList
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { text in texts(it) && it.findViewById<View>(R.id.btnResendMessage)?.isShown == true }
    }

    @Test
    fun aTextToAChatNotStoredYetReachesTheInterlocutor() {
        // Hal needs no credits because he only receives.
        val hal = AppLaunch.signUp("hal@example.com")
        // Gil gets exactly PRICE credits, enough for one message.
        val gil = AppLaunch.signUp("gil@example.com").also { credit(it, PRICE) }
        val activity = AppLaunch.launchAnew(gil)
        val chat = openNewChat(activity, hal)
        send(chat, "hello hal")
        assertTrue(awaitValue { "hello hal".takeIf { call(hal, "Data.svc/messages/get").contains("\"text\": \"$it\"") } } != null)
        assertTrue(awaitValue { "hello hal".takeIf { it in texts(chat.viewBinding.messageList) } } != null)
    }

    @Test
    fun aTextSentWithoutEnoughCreditsIsResentFromItsErrorRowOrDeleted() {
        val kim = AppLaunch.signUp("kim@example.com")
        // Jon gets no credits, so his first message cannot be paid for and its row shows the error
        // buttons.
        val jon = AppLaunch.signUp("jon@example.com")
        val activity = AppLaunch.launchAnew(jon)
        val chat = openNewChat(activity, kim)
        send(chat, "pay for me")
        awaitValue { failedRow(chat, "pay for me") }!!
        assertTrue(!call(kim, "Data.svc/messages/get").contains("pay for me"))
        // With the credits there, the resend button pays for the held message and the stand-in delivers it.
        credit(jon, PRICE)
        failedRow(chat, "pay for me")!!.findViewById<View>(R.id.btnResendMessage)!!.performClick()
        assertTrue(awaitValue { "pay for me".takeIf { call(kim, "Data.svc/messages/get").contains(it) } } != null)
        send(chat, "too dear")
        // Jon spent his only PRICE on the resend, so this message fails too; its error row is used
        // to delete it.
        awaitValue { failedRow(chat, "too dear") }!!.findViewById<View>(R.id.btnDeleteMessage)!!.performClick()
        // The delete reaches the stand-in (the message is gone for the sender there) and leaves the list.
        assertTrue(awaitValue { true.takeIf { !call(jon, "Data.svc/messages/get").contains("too dear") } } != null)
        assertTrue(awaitValue { true.takeIf { "too dear" !in texts(chat.viewBinding.messageList) } } != null)
    }

    @Test
    fun aPhotoChosenInThePickerReachesTheInterlocutor() {
        val lea = AppLaunch.signUp("lea@example.com")
        val max = AppLaunch.signUp("max@example.com").also { credit(it, PRICE) }
        val activity = AppLaunch.launchAnew(max)
        val chat = openNewChat(activity, lea)
        // The device's photo picker: an activity that answers the picker's intent.
        val pick = ActivityResultContracts.PickVisualMedia()
            .createIntent(activity, PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        // Robolectric's package manager resolves no picker by itself; this activity, with the
        // filter below, gives the picker's intent a target.
        val photos = ComponentName("photos", "photos.Picker")
        shadowOf(activity.packageManager).addActivityIfNotPresent(photos)
        shadowOf(activity.packageManager).addIntentFilterForActivity(photos, IntentFilter(pick.action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The filter takes the intent's MIME type, when it has one, so it matches the request
            // for images only.
            pick.type?.let { addDataType(it) }
        })
        chat.viewBinding.btnPicker.performClick()
        // The picker is a child fragment of the chat with the tag "photo_picker"; its view must
        // exist before the gallery button can be found.
        val picker = awaitValue { chat.childFragmentManager.findFragmentByTag("photo_picker")?.view }!!
        picker.findViewById<View>(R.id.btnGallery)!!.performClick()
        // The intent the gallery button started for a result, which receiveResult below must
        // answer.
        val started = awaitValue { shadowOf(activity).nextStartedActivityForResult }!!
        // Writes the PNG constant's bytes into the cache dir, so the result carries a file URI the
        // app can read.
        val photo = File(activity.cacheDir, "photo.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // A photo arrives as a message whose "type" is 1.
        assertTrue(awaitValue { true.takeIf { call(lea, "Data.svc/messages/get").contains("\"type\": 1") } } != null)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the chat's header leaves the list no room on Robolectric's default one
    fun aReceivedPhotoOpensInTheViewer() {
        val ola = AppLaunch.signUp("ola@example.com")
        val nia = AppLaunch.signUp("nia@example.com").also { credit(it, PRICE) }
        val olaId = AppLaunch.userId(ola)
        // Nia sends the photo, type 1 with the URL-encoded PNG text, before Ola starts, so Ola's
        // first chat holds it when it loads.
        call(nia, "Data.svc/messages/new?interlocutorId=$olaId&type=1&text=" + URLEncoder.encode(PNG, "UTF-8"))
        val activity = AppLaunch.launchAnew(ola)
        val chat = activity.openFirstChat()
        // view_media is the photo inside the received message's row; tapping it must open the
        // viewer.
        awaitValue { chat.viewBinding.messageList.findViewById<View>(R.id.view_media) }!!.performClick()
        assertTrue(activity.await { it is ImageViewerFragment } is ImageViewerFragment)
    }

    @Test
    fun theOutOfCreditsPanelShowsUntilTheBalanceCoversMessages() {
        val pia = AppLaunch.signUp("pia@example.com")
        val sue = AppLaunch.signUp("sue@example.com")
        val rex = AppLaunch.signUp("rex@example.com")
        val activity = AppLaunch.launchAnew(rex)
        val poor = openNewChat(activity, pia)
        // Rex has no credits, so the chat's balance reads 0 and the out-of-credits panel shows.
        assertTrue(awaitValue { true.takeIf { poor.viewModel.chatStateFlow.value.newValue == 0 && poor.viewBinding.vgOutOfCredits.visibility == View.VISIBLE } } != null)
        // The panel says what it is.
        assertEquals(listOf(activity.getString(R.string.chat_out_of_credits)), texts(poor.viewBinding.vgOutOfCredits))
        // A chat opened once the stand-in holds credits enough reads the new balance and shows no panel.
        credit(rex, 2 * PRICE)
        (AppFactory[activity] as AppComponentImpl).router()
            .navigate(NavigationRequest(clearContainer = false, creator = CursorMapper(publicId(sue), "search", null)))
        // The chat with Pia is still in the fragment manager, so only a different ChatFragment
        // counts.
        val rich = activity.await { it is ChatFragment && it !== poor } as ChatFragment
        assertTrue(awaitValue { true.takeIf { rich.viewModel.chatStateFlow.value.newValue == 2 * PRICE && !rich.viewModel.isOutOfCreditsV1.value } } != null)
        // Lets the layout catch up with the view model before checking the panel's visibility.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rich.viewBinding.vgOutOfCredits.visibility == View.GONE)
    }

    companion object {
        private const val PRICE = 30
        /**
         * Base64 text used as the photo: it is decoded into a file for the picker and URL-encoded
         * as a message's text for the viewer test.
         */
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInTest.startStandIn(PRICE)

        @AfterClass
        @JvmStatic
        fun stopStandIn() = BackendStandInTest.stopStandIn()
    }
}
