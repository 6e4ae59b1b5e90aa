/*
 * Robolectric tests that sign a user up through AppLaunch, open the app on the profile tab and
 * drive its screens by taps: the activity level and credits button, the profile preview, the help
 * and safety center lists, and the help-center request that hands off to a mail app. Every test
 * first goes through startSignedIn, which stores the session cookie that myProfile reuses to read
 * the same user's profile from the server. Screens fill in asynchronously, so each step waits on a
 * fragment or view with AppLaunch's await helpers before it taps or asserts.
 */
package com.evrevel.love.dating.meet.friends.presentation.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.home.HomeFragment
import app.myprofile.photos.MyProfileEditFragment
import app.profile.helpcenter.HelpCenterFragment
import app.profile.preview.ProfilePreviewFragment
import com.evrevel.love.dating.meet.friends.R
import com.evrevel.love.dating.meet.friends.backend.UsesBackendStandIn
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.screen.helpcenter.request.SendRequestHelpCenterFragment
import com.evrevel.love.dating.meet.friends.my.profile.internal.presentation.widget.SettingsOptionView
import com.evrevel.love.dating.meet.friends.presentation.AppActivity
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.await
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.awaitView
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.shown
import com.evrevel.love.dating.meet.friends.presentation.AppLaunch.tap
import android.graphics.Rect
import org.junit.Assert.assertFalse
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView

/** The profile tab's own screen, the preview of the profile and the help center's request to support. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, as the taps of a user are checked on.
@Config(qualifiers = "w411dp-h891dp")
class ProfileTabTest : UsesBackendStandIn() {

    /**
     * Session cookie of the user signed up by startSignedIn; it stays empty until then, so
     * myProfile is only meaningful after a test has started signed in.
     */
    private var cookie = ""

    private fun startSignedIn(email: String): AppActivity {
        cookie = AppLaunch.signUp(email)
        val activity = AppLaunch.launch(cookie)
        // The assertion fails unless await hands back a HomeFragment, so the test stops here if
        // Home never shows.
        assertTrue(activity.await { it is HomeFragment } is HomeFragment)
        // Home shows its saved tab as it starts: the profile tab is chosen until its screen shows.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!
        // The block is polled, and the tab is chosen again on each pass because Home may switch
        // back to its saved tab after the first choice; waiting ends once the profile tab's
        // settings button exists.
        activity.await {
            if (nav.selectedItemId != R.id.tabProfile) nav.selectedItemId = R.id.tabProfile
            activity.findViewById<View>(R.id.btnSettings) != null
        }
        return activity
    }

    /** Chooses the toolbar's menu item [item] on the shown screen. */
    private fun AppActivity.chooseMenuItem(item: Int) =
        assertTrue((shown()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!).menu.performIdentifierAction(item, 0))

    /** The signed-in user's profile, as the stand-in gives it to the app. */
    /** Signs in and opens the help center's send-request screen from the profile tab's settings. */
    private fun openSendRequest(email: String): AppActivity {
        // Each step depends on the one before: the help center has to be the shown fragment before
        // chooseMenuItem, because that helper reads the toolbar of whatever screen is shown.
        val activity = startSignedIn(email)
        activity.awaitView(R.id.btnSettings).performClick()
        activity.awaitView(R.id.btnHelpCenter).performClick()
        activity.await { it is HelpCenterFragment }
        activity.chooseMenuItem(R.id.actionSendRequest)
        // Waiting for the view as well as the fragment lets callers find etDescription and btnSend
        // on the activity right away.
        activity.await { it is SendRequestHelpCenterFragment && it.view != null }
        return activity
    }

    /**
     * Reads the current user's profile with the stored cookie, which is why it needs startSignedIn
     * to have run.
     */
    private fun myProfile(): JSONObject {
        return JSONObject(AppLaunch.call(cookie, "Data.svc/getmyprofile", false))
    }

    @Test
    fun theTabShowsTheActivityLevelAndItsAddCreditsOpensTheCreditsScreen() {
        val activity = startSignedIn("liv@example.com")
        // The count starts empty and is filled once the level is known, so the wait is on
        // non-empty text rather than on the view alone.
        val count = activity.awaitView(R.id.countView) { (it as TextView).text.isNotEmpty() } as TextView
        // A new user has no activities yet: the first level.
        assertEquals(activity.getString(R.string.profile_activity_level_1), count.text.toString())
        activity.findViewById<View>(R.id.btnAddCredits)!!.performClick()
        // Either credits screen counts as success, and the assertion on the next line fails if
        // await returned neither.
        val credits = activity.await { it is addcredits2.AddCreditsFragment || it is app.addcredits.bestoptions.BestOptionsFragment }
        assertTrue(credits is addcredits2.AddCreditsFragment || credits is app.addcredits.bestoptions.BestOptionsFragment)
    }

    @Test
    fun thePreviewOpensFromTheOverviewWithTheProfilesData() {
        val activity = startSignedIn("mia@example.com")
        activity.awaitView(R.id.btnEdit).performClick()
        activity.await { it is MyProfileEditFragment }
        // Waiting until the name row has a value means the edit screen has its profile data before
        // the preview is opened from its menu.
        activity.awaitView(R.id.soName) { (it as SettingsOptionView).value != null }
        activity.chooseMenuItem(R.id.actionPreview)
        val preview = activity.await { it is ProfilePreviewFragment } as ProfilePreviewFragment
        activity.await { preview.view != null }
        val view = preview.requireView()
        assertEquals("mia", view.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("30", view.findViewById<TextView>(R.id.tvAge)!!.text.toString())
        // Only the suffix is checked, the age range 18 to 40, so the wording in front of it is
        // free to change.
        assertTrue(view.findViewById<TextView>(R.id.tvLookingFor)!!.text.endsWith(", 18-40"))
        // A new user has written no about-me: its row is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvAboutMe)!!.visibility)
        // Without photos the name stays clear of the close button over them.
        val close = view.findViewById<View>(R.id.btnClose)!!
        // Both rectangles are in window coordinates, so they are comparable even though the views
        // have different parents; intersects is false when they do not overlap.
        assertFalse(Rect.intersects(rectOf(close), rectOf(view.findViewById(R.id.tvName)!!)))
        // Close goes back to the overview.
        activity.tap(close)
        // The preview must pop back to the edit screen rather than leave the profile flow.
        assertTrue(activity.await { it is MyProfileEditFragment } is MyProfileEditFragment)
    }

    /** Where [view] is in its window. */
    private fun rectOf(view: View): Rect {
        // getLocationInWindow writes x and y into the array; a view at (16, 40) that is 48 by 48
        // gives Rect(16, 40, 64, 88).
        val at = IntArray(2).also(view::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The shown screen's toolbar shows [title] on screen. */
    private fun AppActivity.assertTitle(title: Int) {
        // Whichever fragment is shown at call time supplies the toolbar, so the caller must wait
        // for the intended screen first.
        val toolbar = shown()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertTrue(toolbar.isShown)
        assertEquals(getString(title), toolbar.title)
        // The title has to be in the text that AppLaunch.label reads from the toolbar, as well as
        // in its title property.
        assertTrue(AppLaunch.label(toolbar).contains(getString(title)))
    }

    @Test
    fun theHelpCentersFirstQuestionOpensItsAnswerBelowTheTitledBar() {
        val activity = startSignedIn("ola@example.com")
        activity.tap(activity.awaitView(R.id.btnSettings))
        val helpCenter = activity.awaitView(R.id.btnHelpCenter)
        // Awaiting btnHelpCenter first makes sure the settings screen is the shown one when its
        // title is checked.
        activity.assertTitle(R.string.my_profile_settings)
        activity.tap(helpCenter)
        activity.await { it is HelpCenterFragment && it.view != null }
        activity.assertTitle(R.string.my_profile_settings_help_center)
        // Rows bind after the list is laid out, so the wait is for at least one child.
        val list = activity.awaitView(R.id.recycler) { (it as RecyclerView).childCount > 0 } as RecyclerView
        // The first question, then its answer, in the row that the list shows for it.
        fun first(id: Int) = list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(id)!!
        // first looks the row up again on every call, because the tap can make the list bind or
        // lay out that row anew.
        activity.tap(first(R.id.csExpandedLayout))
        activity.await { first(R.id.tvTitle).isShown }
        assertTrue(first(R.id.tvTitle).isShown)
    }

    @Test
    fun aSafetyCenterTopicOpensItsAdvice() {
        val activity = startSignedIn("pat@example.com")
        activity.tap(activity.awaitView(R.id.btnSettings))
        activity.tap(activity.awaitView(R.id.btnTalviVia))
        activity.await { it is app.talvivia.TalviViaFragment && it.view != null }
        activity.assertTitle(R.string.my_profile_settings_safety_center)
        // The header is tapped only once it is shown, since a tap on a view that is not yet
        // visible would not open the topic.
        activity.tap(activity.awaitView(R.id.vgHeader) { it.isShown })
        // The first topic's advice, in the row that the list shows for it.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Looks up the row at adapter position 1 afresh on each call, because it only exists after
        // the expansion has been laid out.
        fun advice() = list.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.tvContent)!!
        activity.await { advice().isShown }
        assertTrue(advice().isShown)
    }

    @Test
    fun theHelpCentersRequestSendsTheMessageWithTheUserIdToSupport() {
        val activity = openSendRequest("noa@example.com")
        activity.findViewById<EditText>(R.id.etDescription)!!.setText("My photos do not upload")
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        var started: Intent? = null
        // The first intent found is kept in started, because Robolectric's
        // nextStartedActivityForResult removes the intent it returns, and a second read would give
        // null.
        activity.await { started = started ?: shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        // The started intent is a chooser, which carries the actual mail intent under
        // EXTRA_INTENT.
        val mail = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("My photos do not upload"))
        // The body is the typed description followed by the help_request_user_id line, filled with
        // the userId that the server reports for this same user.
        assertTrue(text.endsWith(activity.getString(R.string.help_request_user_id, myProfile().getInt("userId").toString())))
    }

    @Test
    fun theHelpCentersSendStaysOnScreenWithAnImageAttachedAndSendsIt() {
        val activity = openSendRequest("ria@example.com")
        activity.findViewById<EditText>(R.id.etDescription)!!.setText("My photos do not upload")
        activity.tap(activity.awaitView(R.id.btnAttachImages) { it.isShown })
        var pick: Intent? = null
        // The first intent started after the attach tap is the image picker, and it is kept so its
        // result can be delivered back to it.
        activity.await { pick = pick ?: shadowOf(activity).nextStartedActivityForResult?.intent; pick != null }
        val file = File(activity.cacheDir, "screen.jpg")
        // An 8 by 8 JPEG written to the cache dir gives the picker result a real file for the app
        // to read.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file is returned as the picked item's data with RESULT_OK, as a gallery app would
        // return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val images = activity.awaitView(R.id.recyclerViewImages) { (it as RecyclerView).childCount > 0 } as RecyclerView
        // The attached image shows, under its label.
        assertTrue(images.getChildAt(0)?.isShown == true)
        assertTrue(AppLaunch.label(activity.findViewById(R.id.tvImageLabel)!!).isNotBlank())
        activity.tap(activity.findViewById(R.id.btnSend)!!)
        var started: Intent? = null
        activity.await { started = started ?: shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        // With an image attached the wrapped intent is ACTION_SEND_MULTIPLE instead of the
        // ACTION_SENDTO used for text only.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
