/*
 * Drives the complaint dialog from two starts, a chat's interlocutor profile and a card on the
 * cards tab, and then checks what the backend recorded. choose and closeDoneScreen each wait for
 * their fragment before touching its views, so the steps must follow the screens in order: dialog,
 * category, reason, comment, done. reports returns all of the backend's reports as one text, and
 * each test searches it for the reported user's public id.
 */
package com.evrevel.love.dating.meet.friends.presentation

import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.openFirstChat
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.complaint.SelectReasonFragment
import app.complaint.ui.ComplaintFinishFragment
import app.zenlevel.BrivoFenFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitValue
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.call
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.find
import com.google.android.material.bottomnavigation.BottomNavigationView
import complaint.ComplaintDialogFragment
import complaint.comment.ComplaintCommentFragment
import complaint.reason.ComplaintCategoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The complaint dialog from a signed-in start: a report with a reason and a comment, and a block. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest : UsesBackendStandIn() {

    /**
     * Gives the user's own profile as raw JSON text, which the tests read with regexes.
     */
    private fun myProfile(cookie: String) = call(cookie, "Data.svc/getmyprofile", false)

    /** The item at [position] of the list on the complaint screen [T], once that screen shows, clicked. */
    private inline fun <reified T : Fragment> AppActivity.choose(position: Int) {
        // Waits until screen T is found, its view exists and the row at position is bound, then
        // takes the row's itemContainer. The click goes to that inner view, not to the row itself.
        val row = awaitValue {
            find<T>()?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.itemContainer)
        }!!
        row.performClick()
    }

    /** The done screen's OK closes the dialog. */
    private fun AppActivity.closeDoneScreen() {
        // Waits for the done screen and clicks OK, then waits until the dialog is gone;
        // assertNotNull fails if it never closes.
        awaitValue { find<ComplaintFinishFragment>() }!!.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        assertNotNull(awaitValue { Unit.takeIf { find<ComplaintDialogFragment>() == null } })
    }

    /**
     * Called with an empty cookie; gives every recorded report in one text.
     */
    private fun reports() = call("", "_test/reports", false)

    @Test
    fun aComplaintWithAReasonAndACommentIsSentFromTheChatsProfileAndClosed() {
        val ann = AppLaunch.signUp("ann@example.com")
        val bob = AppLaunch.signUp("bob@example.com")
        val annId = AppLaunch.userId(ann)
        // Takes bob's publicId from his profile JSON. The pattern allows an optional space after
        // the colon and captures word characters only.
        val bobPublicId = Regex("\"publicId\": ?\"(\\w+)\"").find(myProfile(bob))!!.groupValues[1]
        // bob's message gives ann a chat with him to open.
        call(bob, "Data.svc/messages/new?interlocutorId=$annId&text=hi")
        val activity = AppLaunch.launchAnew(ann)
        // The chat's header opens the interlocutor's profile, whose flag opens the complaint dialog.
        activity.openFirstChat().viewBinding.expandedProfile.performClick()
        // Each poll gives Unit once the dialog exists. Otherwise it clicks the complaint button,
        // if present, and gives null, so the click repeats until the dialog opens.
        awaitValue { Unit.takeIf { activity.find<ComplaintDialogFragment>() != null } ?: activity.findViewById<View>(R.id.btnComplaint)?.performClick().let { null } }
        activity.find<ComplaintDialogFragment>()!!.requireView().findViewById<View>(R.id.btnComplaintAndBlock)!!.performClick()
        activity.choose<ComplaintCategoryFragment>(1) // Inappropriate photos
        activity.choose<SelectReasonFragment>(2) // in the user's own words
        val comment = awaitValue { activity.find<ComplaintCommentFragment>() }!!.requireView()
        comment.findViewById<EditText>(R.id.etDescription)!!.setText("not her photos")
        comment.findViewById<View>(R.id.btnSend)!!.performClick()
        activity.closeDoneScreen()
        val all = reports()
        // Cuts out the first flat JSON object naming bob. If none matches, the whole text is used,
        // so a failure shows every report.
        val report = Regex("\\{[^}]*\"about\": \"$bobPublicId\"[^}]*\\}").find(all)?.value ?: all
        // The report must hold reportType 29 and the typed comment. The report text serves as the
        // failure message.
        assertTrue(report, "\"reportType\": 29" in report && "\"message\": \"not her photos\"" in report)
    }

    @Test
    fun blockingFromACardReportsTheUserAndTakesTheCardAway() {
        val cid = AppLaunch.signUp("cid@example.com", gender = "m")
        val activity = AppLaunch.launchAnew(cid)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.tabBrivoFen
        // Waits until the cards view model has a current profile, whose publicId is the one to be
        // blocked.
        val cards = awaitValue { activity.find<BrivoFenFragment>()?.takeIf { it.viewModel.currentProfile != null } }!!
        val blocked = cards.viewModel.currentProfile!!.publicId
        // The top card is adapter position 0 of the card stack.
        awaitValue { activity.findViewById<RecyclerView>(R.id.cardStack)?.findViewHolderForAdapterPosition(0)?.itemView }!!
            .findViewById<View>(R.id.btnComplaint)!!.performClick()
        awaitValue { activity.find<ComplaintDialogFragment>() }!!.requireView().findViewById<View>(R.id.btnBlock)!!.performClick()
        activity.closeDoneScreen()
        // Passes if any report names the blocked id; the full report list is the failure message.
        assertTrue(reports(), Regex("\"about\": \"$blocked\"").containsMatchIn(reports()))
        // The blocked profile must be gone from the view model's list.
        assertTrue(cards.viewModel.profilesState.value.none { it.publicId == blocked })
        // This also holds when there is no current profile, since a null publicId never equals
        // blocked.
        assertEquals(false, cards.viewModel.currentProfile?.publicId == blocked)
    }
}
