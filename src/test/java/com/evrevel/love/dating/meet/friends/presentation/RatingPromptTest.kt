/*
 * Checks the rating flow that a chat starts after a message is sent. With the remote flag switched
 * on, a first dialog asks whether the user likes the app, and a No leads to a second dialog
 * offering feedback. A No there stops any further prompt. Both dialogs are reached through the
 * same tagged dialog fragment, so each step tells them apart by instance and by whether they are
 * showing.
 */
package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialogs.InputDialogs
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitValue
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's rating prompt, which the chat asks for once a text went out. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest : UsesBackendStandIn() {

    /**
     * Finds the dialog fragment tagged InputDialogs.TAG and answers its dialog when that is an
     * AlertDialog. It answers null while no such fragment or dialog exists.
     */
    private fun AppActivity.question(): AlertDialog? =
        (supportFragmentManager.findFragmentByTag(InputDialogs.TAG) as? DialogFragment)?.dialog as? AlertDialog

    /**
     * When the message view is missing, text is null and toString() yields the string "null",
     * which no assertion here expects.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun aTextSentInAChatAsksWhetherTheUserLikesTheAppThenOffersFeedbackOnce() {
        val ann = AppLaunch.signUp("ann@example.com")
        val bob = AppLaunch.signUp("bob@example.com")
        val annId = AppLaunch.userId(ann)
        call(bob, "Data.svc/messages/new?interlocutorId=$annId&text=hi")
        val activity = AppLaunch.launchAnew(ann)
        val chat = activity.openFirstChat()
        // The chat's send button has to be enabled before typing, which shows the chat has
        // finished loading.
        awaitValue { chat.viewBinding.btnSend.takeIf { it.isEnabled } }
        // The remote setting that lets the prompt run; the bundled defaults keep the others.
        val app = RuntimeEnvironment.getApplication()
        // Adding the pair to the parsed map replaces any bundled value under that key, so only
        // that flag changes.
        val defaults = DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + ("app_rating_request" to "true")
        val set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        // setDefaultsAsync answers a Task. The wait ends once that Task completes, before the
        // message that should trigger the prompt is sent.
        awaitValue { set.takeIf { it.isComplete } }
        chat.viewBinding.messageInput.setText("hello bob")
        chat.viewBinding.btnSend.performClick()
        val question = awaitValue { activity.question() }!!
        assertEquals(app.getString(R.string.app_rating_do_you_like_app), question.message())
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Not liking it offers to write to the app's support instead.
        val feedback = awaitValue { activity.question()?.takeIf { it !== question && it.isShowing } }!!
        assertEquals(app.getString(R.string.feedback_popup_description), feedback.message())
        // Declining it too ends the prompts: a later text asks nothing.
        feedback.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitValue { Unit.takeIf { activity.question()?.isShowing != true } }
        chat.viewBinding.messageInput.setText("still there?")
        chat.viewBinding.btnSend.performClick()
        // The wait gives a prompt its full time to appear, and a null result means none showed.
        assertNull(awaitValue { activity.question()?.takeIf { it.isShowing } })
    }
}
