/*
 * Drives a complaint from start to end through the real activity. Two accounts are made on the
 * test backend, and one writes to the other. The receiver's app is then launched, and its first
 * chat leads to the sender's profile. The complaint dialog, the category list, the reason list and
 * the comment screen are walked in that order, and each step waits for the screen that the
 * previous tap opens. Two finish screens then have to be dismissed before the profile is back on
 * top.
 */
package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.complaint.SelectReasonFragment
import app.complaint.ui.ComplaintFinishFragment
import app.profile.user.UserProfileFragment
import chat.ui.ChatFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitValue
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.find
import complaint.ComplaintDialogFragment
import complaint.comment.ComplaintCommentFragment
import complaint.reason.ComplaintCategoryFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A complaint sent from another user's profile, from a signed-in start: its done screens close back to the profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileComplaintTest : UsesBackendStandIn() {

    /**
     * Waits until the list of the shown T has laid out a view holder at [position], then clicks
     * that row's itemContainer rather than the item view itself. Positions are zero-based, so 1 is
     * the second row.
     */
    private inline fun <reified T : Fragment> AppActivity.choose(position: Int) {
        awaitValue {
            find<T>()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.itemContainer)
        }!!.performClick()
    }

    /**
     * The fragment in the host container, which is the activity's current top-level screen.
     * Dialogs and child fragments are not found here.
     */
    private fun AppActivity.top() = supportFragmentManager.findFragmentById(R.id.hostFragmentContainer)

    @Test
    fun theDoneScreensOfAComplaintFromAProfileCloseBackToTheProfile() {
        // Eve writes to dan first, so dan's chat list has a conversation to open.
        val dan = AppLaunch.signUp("dan@example.com")
        val eve = AppLaunch.signUp("eve@example.com")
        val danId = AppLaunch.userId(dan)
        call(eve, "Data.svc/messages/new?interlocutorId=$danId&text=hi")
        val activity = AppLaunch.launchAnew(dan)
        // The expanded profile control in the chat's header is the way into the other user's
        // profile.
        activity.openFirstChat().viewBinding.expandedProfile.performClick()
        val profile = awaitValue { activity.top() as? UserProfileFragment }!!
        // Each pass either finds the complaint dialog open and ends the wait, or taps the
        // profile's complaint button again and yields null. The tap is therefore retried until the
        // dialog appears.
        awaitValue { Unit.takeIf { activity.find<ComplaintDialogFragment>() != null } ?: profile.requireView().findViewById<View>(R.id.btnComplaint)!!.performClick().let { null } }
        // Complaint-and-block is the option taken, and the category and reason lists that follow
        // belong to it.
        activity.find<ComplaintDialogFragment>()!!.requireView().findViewById<View>(R.id.btnComplaintAndBlock)!!.performClick()
        activity.choose<ComplaintCategoryFragment>(1)
        activity.choose<SelectReasonFragment>(2)
        // The comment screen needs some text before Send, but the text itself is arbitrary.
        val comment = awaitValue { activity.find<ComplaintCommentFragment>() }!!.requireView()
        comment.findViewById<EditText>(R.id.etDescription)!!.setText("fake")
        comment.findViewById<View>(R.id.btnSend)!!.performClick()
        // The dialog's done screen: its OK closes the dialog.
        awaitValue { activity.find<ComplaintDialogFragment>()?.let { activity.find<ComplaintFinishFragment>() } }!!
            .requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        // The profile's done screen: its OK closes it, and the profile is back.
        shadowOf(Looper.getMainLooper()).idle()
        // Both finish screens have the same type, so this one is told apart by the dialog no
        // longer being there.
        awaitValue { activity.find<ComplaintFinishFragment>()?.takeIf { activity.find<ComplaintDialogFragment>() == null } }!!
            .requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        assertNotNull(awaitValue { activity.top() as? UserProfileFragment })
        // Three more seconds of looper time show that nothing closes the profile late and that no
        // finish screen is left over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotNull(activity.top() as? UserProfileFragment)
        assertNotNull(Unit.takeIf { activity.find<ComplaintFinishFragment>() == null })
        // Back leaves the profile for the chat that opened it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(awaitValue { activity.top() as? ChatFragment })
    }
}
